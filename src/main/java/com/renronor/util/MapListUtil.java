package com.renronor.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/// Map 的值转为列表; 可用匿名子类带出泛型参数
public class MapListUtil<K, V>
{
	/// null 映射得到 null
	public List<V> toList(HashMap<K, V> map)
	{
		// A new list on each call, in HashMap iteration order, not insertion order.
		return map == null ? null : new ArrayList<V>(map.values());
	}
}
