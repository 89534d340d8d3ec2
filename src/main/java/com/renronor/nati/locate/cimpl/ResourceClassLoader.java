/*
 * Defines classes from the raw bytes of .class resources on the system class path and caches each
 * result by name. findClass reads the whole resource into memory, then defines and resolves the
 * class before storing it.
 */
package com.renronor.nati.locate.cimpl;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResourceClassLoader extends ClassLoader {

	private Map<String, Class<?>> classCache = new HashMap<String, Class<?>>();

	/**
	 * {@inheritDoc}
	 * 
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		return ResourceClassLoader.class.getName();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see ClassLoader#findClass(String)
	 */
	@Override
	protected Class<?> findClass(String name) throws ClassNotFoundException {

		// Defining the same name twice in one loader throws LinkageError, so a class already in
		// the cache is returned first.
		if (classCache.containsKey(name)) {
			return classCache.get(name);
		}

		byte[] bytecode = null;
		Class<?> c = null;
		try {
			// Dotted names map to resource paths, e.g. a.b.C becomes a/b/C.class.
			BufferedInputStream bis = new BufferedInputStream(getSystemResourceAsStream(name.replace(".", "/") + ".class"));
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			int i;
			while ((i = bis.read()) != -1) {
				bos.write(i);
			}
			bis.close();
			bytecode = bos.toByteArray();
			bos.close();
		} catch (IOException e) {
			throw new ClassNotFoundException("Class [" + name + "] could not be found", e);
		}
		c = defineClass(name, bytecode, 0, bytecode.length);
		resolveClass(c);

		classCache.put(name, c);
		return c;
	}
}
