/*
 * Stores each value together with its absolute expiry time in milliseconds in a concurrent map; an
 * entry with no expiry lives until it is removed.
 */
package org.solvera.core.cache;

import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

/**
 * 进程内缓存：返回放入的同一对象实例；过期时间单位为秒
 */
@Component("solveraCache")
public class SolveRaCache {

	private final ConcurrentHashMap<String, Object[]> store = new ConcurrentHashMap<String, Object[]>();

	public Object get(String key) {
		Object[] entry = store.get(key);
		if (entry == null) {
			return null;
		}
		Long expireAt = (Long) entry[1];
		if (expireAt != null && System.currentTimeMillis() >= expireAt) {
			// Expired entries are evicted lazily on read. The two-argument remove keeps any entry
			// that another thread put in the meantime.
			store.remove(key, entry);
			return null;
		}
		return entry[0];
	}

	public void put(String key, Object value) {
		put(key, value, null);
	}

	public void put(String key, Object value, Long expire) {
		// For example, an expire of 60 becomes now plus 60000 ms.
		Long expireAt = expire == null ? null : System.currentTimeMillis() + expire * 1000L;
		store.put(key, new Object[] { value, expireAt });
	}

	public void remove(String key) {
		store.remove(key);
	}
}
