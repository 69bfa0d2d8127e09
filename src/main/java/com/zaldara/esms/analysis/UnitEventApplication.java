/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.zaldara.esms.analysis;

public interface UnitEventApplication {
}
