package com.zaldara.esms.culture.impl.test;

import com.zaldara.esms.process.impl.WorkflowApplicationImpl;

public class TestClass {

	StringBuffer mybuf=new StringBuffer();
	
	public static void main(String[] args) {

		
		WorkflowApplicationImpl ss=new WorkflowApplicationImpl();
		ss.compliteMyselfWorkItem("8aec93fa312617780131261fc3f1000f", "同意");
		
	}
}
