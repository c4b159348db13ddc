/*
 * Names the two storage backends; with MEMORY, the manager passes null instead of the storage
 * directory.
 */
package com.elrivan.dataAccessClass.enumerations;

public enum DacaStorageSupportEnum {
	FILE, MEMORY;
}
