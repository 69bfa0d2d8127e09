/*
 * Constructs WorkflowApplicationImpl with new and calls compliteMyselfWorkItem once with a fixed
 * id string and the text 同意.
 */
package com.zaldara.esms.culture.impl.test;

import com.zaldara.esms.process.impl.WorkflowApplicationImpl;

public class TestClass {

	StringBuffer mybuf=new StringBuffer();
	
	public static void main(String[] args) {

		
		WorkflowApplicationImpl workflowApplication=new WorkflowApplicationImpl();
		workflowApplication.compliteMyselfWorkItem("8aec93fa312617780131261fc3f1000f", "同意");
		
	}
}
