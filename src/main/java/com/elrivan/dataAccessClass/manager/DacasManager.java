package com.elrivan.dataAccessClass.manager;

import com.elrivan.dataAccessClass.element.DacasElement;
import com.elrivan.dataAccessClass.enumerations.DacaStorageSupportEnum;
import com.elrivan.dataAccessClass.exceptions.DacasException;
import com.elrivan.dataAccessClass.transaction.DacasTransaction;

import java.time.LocalDateTime;
import java.util.Objects;

public class DacasManager {

	/**
	 * Static and shared: each new manager replaces the storage and support type for all callers.
	 */
	public static DacasTransaction dacaStorage;
	public static DacaStorageSupportEnum storageSupport;
	private int maxObject;

	private DacasManager() {
	}

	/**
	 * Creates the shared Daca storage.
	 * 
	 * <br>
	 * Daca Storage has options of:
	 * <ul>
	 * <li>Store on memory</li>
	 * <li>Store on file system</li>
	 * </ul>
	 * 
	 * @param storageSupport
	 * @param maxObject
	 * @param fileStorageDir ignored for memory storage
	 * @param defaultTTL must not be null
	 */
	public DacasManager(DacaStorageSupportEnum storageSupport, int maxObject, String fileStorageDir, Long defaultTTL) {
		// Checked before any static field changes, so a null TTL leaves the previous storage in
		// place.
		Objects.requireNonNull(defaultTTL);
		this.maxObject = maxObject;
		DacasManager.storageSupport = storageSupport;
		// Memory storage always gets a null directory, whatever path was passed.
		run(storageSupport.equals(DacaStorageSupportEnum.MEMORY) ? null : fileStorageDir, defaultTTL);
	}

	/**
	 * Builds the storage transaction.
	 * 
	 * @param fileStorageDir
	 * @param defaultTtl
	 */
	private void run(String fileStorageDir, Long defaultTtl) {
		dacaStorage = new DacasTransaction(storageSupport, maxObject, fileStorageDir, defaultTtl);
		loadFileToMemory();
	}

	/**
	 * Load file to memory
	 * 
	 * @throws DacasException
	 */
	private void loadFileToMemory() throws DacasException {
		dacaStorage.read();
	}

	/**
	 * Storage time is the moment of this call; expiredDateTime becomes the element's lifetime.
	 */
	public static <T> DacasElement<T> buildDacasElement(T value, LocalDateTime expiredDateTime) {
		return new DacasElement.DacasElementBuilder<T>().value(value).lifeTime(expiredDateTime).dateTimeStorage(LocalDateTime.now())
				.build();
	}
}
