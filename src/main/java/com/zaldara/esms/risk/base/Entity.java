/*
 * Serializable contract requiring every data entity to expose its identifier.
 */
package com.zaldara.esms.risk.base;

import java.io.Serializable;

/**
 * 数据实体的抽象接口，必须实现该接口的getId方法
 * 
 * 
 */
public interface Entity extends Serializable {
	Serializable getId();
}
