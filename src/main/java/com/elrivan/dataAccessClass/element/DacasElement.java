/*
 * Holds a serializable value with an optional lifetime and a storage time, filled through a nested
 * builder whose setters chain and write straight into one instance.
 */
package com.elrivan.dataAccessClass.element;

import java.io.Serializable;
import java.time.LocalDateTime;

public class DacasElement<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private T value;
	private LocalDateTime lifeTime;
	private LocalDateTime dateTimeStorage;

	public T getValue() {
		return value;
	}

	public LocalDateTime getLifeTime() {
		return lifeTime;
	}

	public LocalDateTime getDateTimeStorage() {
		return dateTimeStorage;
	}

	public static class DacasElementBuilder<T> {

		/**
		 * Created once per builder, so build returns this same object each time and setters called
		 * after build still change it.
		 */
		private final DacasElement<T> element = new DacasElement<>();

		public DacasElementBuilder<T> value(T value) {
			element.value = value;
			return this;
		}

		public DacasElementBuilder<T> lifeTime(LocalDateTime lifeTime) {
			element.lifeTime = lifeTime;
			return this;
		}

		public DacasElementBuilder<T> dateTimeStorage(LocalDateTime dateTimeStorage) {
			element.dateTimeStorage = dateTimeStorage;
			return this;
		}

		public DacasElement<T> build() {
			return element;
		}
	}
}
