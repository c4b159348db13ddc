/*
 * Tests check which serialized elements file mode keeps, its count limit and error wrapping, and
 * that a failed construction leaves the static storage state from a memory-mode manager in place.
 */
package com.elrivan.dataAccessClass.manager;

import static com.elrivan.dataAccessClass.enumerations.DacaStorageSupportEnum.*;
import static com.elrivan.dataAccessClass.manager.DacasManager.*;
import static org.junit.Assert.*;

import com.elrivan.dataAccessClass.exceptions.DacasException;

import java.io.*;
import java.time.LocalDateTime;
import java.util.Set;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class DacasManagerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Serializes one object into a new file of the temporary folder and returns the folder path;
	 * each name is written once.
	 */
	private String write(String name, Object element) throws Exception {
		try (var out = new ObjectOutputStream(new FileOutputStream(folder.newFile(name)))) {
			out.writeObject(element);
		}
		return folder.getRoot().getPath();
	}

	@Test
	public void fileStorageKeepsLiveElements() throws Exception {
		write("live", buildDacasElement("value", LocalDateTime.now().plusHours(1)));
		// A lifetime of now is already past when read runs, so this element is dropped.
		write("expired", buildDacasElement(1, LocalDateTime.now()));
		String dir = write("noLifeTime", buildDacasElement(2, null));
		new DacasManager(FILE, 2, dir, 60L);
		assertEquals(Set.of("live", "noLifeTime"), dacaStorage.read().keySet());
		assertEquals("value", dacaStorage.read().get("live").getValue());
		assertThrows(DacasException.class, () -> new DacasManager(FILE, 1, dir, 60L));
		// With a zero TTL the element without lifetime ends at its storage time and is dropped.
		new DacasManager(FILE, 2, dir, 0L);
		assertEquals(Set.of("live"), dacaStorage.read().keySet());
		write("notElement", "value");
		assertThrows(DacasException.class, dacaStorage::read);
	}

	@Test
	public void memoryStorageAndNullTtl() {
		new DacasManager(MEMORY, 9, "missing", 60L);
		Object storage = dacaStorage;
		assertTrue(dacaStorage.read().isEmpty());
		assertThrows(NullPointerException.class, () -> new DacasManager(FILE, 9, "missing", null));
		assertSame(storage, dacaStorage);
		assertEquals(MEMORY, storageSupport);
	}
}
