/*
 * Serves stored elements: memory mode returns its own map, while file mode refills that same map
 * from one directory's serialized files, drops expired ones and enforces a count limit.
 */
package com.elrivan.dataAccessClass.transaction;

import com.elrivan.dataAccessClass.element.DacasElement;
import com.elrivan.dataAccessClass.enumerations.DacaStorageSupportEnum;
import com.elrivan.dataAccessClass.exceptions.DacasException;

import java.io.*;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.util.*;

public class DacasTransaction {

	private DacaStorageSupportEnum storageSupport;
	private int maxObject;
	private String fileStorageDir;
	private Long defaultTtl;
	private Map<String, DacasElement<?>> memory = new HashMap<>();

	public DacasTransaction(DacaStorageSupportEnum storageSupport, int maxObject, String fileStorageDir, Long defaultTtl) {
		this.storageSupport = storageSupport;
		this.maxObject = maxObject;
		this.fileStorageDir = fileStorageDir;
		this.defaultTtl = defaultTtl;
	}

	/**
	 * For FILE, reloads the live elements first; without lifetime one lives defaultTtl seconds.
	 * 
	 * @throws DacasException
	 */
	public Map<String, DacasElement<?>> read() throws DacasException {
		if (storageSupport.equals(DacaStorageSupportEnum.MEMORY)) {
			return memory;
		}
		// Emptied first, so a failure part way leaves only elements read before it.
		memory.clear();
		try (var files = Files.newDirectoryStream(Path.of(fileStorageDir))) {
			for (Path file : files) {
				try (var stream = Files.newInputStream(file); var in = new ObjectInputStream(stream)) {
					var element = (DacasElement<?>) in.readObject();
					var end = element.getLifeTime() != null ? element.getLifeTime()
							: element.getDateTimeStorage().plusSeconds(defaultTtl);
					if (end.isAfter(LocalDateTime.now())) {
						memory.put(file.getFileName().toString(), element);
					}
				}
			}
		} catch (Exception e) {
			// Any failure, such as a file not holding a DacasElement, becomes DacasException.
			throw new DacasException("Cannot read " + fileStorageDir, e);
		}
		// Only live elements count toward maxObject; memory mode returned earlier without this
		// check.
		if (memory.size() > maxObject) {
			throw new DacasException("More than " + maxObject + " elements");
		}
		return memory;
	}
}
