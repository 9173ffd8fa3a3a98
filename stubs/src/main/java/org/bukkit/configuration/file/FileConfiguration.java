package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Bukkit's FileConfiguration (1.8 API). */
public abstract class FileConfiguration {

	protected final Map<Object, Object> values = new LinkedHashMap<>();

	public Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<Object, Object> map = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = map.get(keys[i]);
			if (!(next instanceof Map)) {
				map.put(keys[i], next = new LinkedHashMap<>());
			}
			map = (Map<Object, Object>) next;
		}
		map.put(keys[keys.length - 1], value);
	}

	/** Fills in the keys this lacks, as a server does from a plug-in's bundled config.yml. */
	public void addDefaults(FileConfiguration defaults) { fill(values, defaults.values); }

	/**
	 * Merges defaults into the values themselves, so a later save writes them out; Bukkit keeps
	 * defaults apart and saves them only when copyDefaults is set.
	 */
	@SuppressWarnings("unchecked")
	private static void fill(Map<Object, Object> into, Map<Object, Object> from) {
		for (Map.Entry<Object, Object> entry : from.entrySet()) {
			Object own = into.putIfAbsent(entry.getKey(), entry.getValue());
			if (own instanceof Map && entry.getValue() instanceof Map) {
				fill((Map<Object, Object>) own, (Map<Object, Object>) entry.getValue());
			}
		}
	}
}
