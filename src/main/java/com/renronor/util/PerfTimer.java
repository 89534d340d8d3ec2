/*
 * Measures wall-clock spans per tag. start stores a fresh entry under the tag; stop fills in its
 * end time and elapsed milliseconds, prints one line, and removes the entry. Calling start again
 * with the same tag before stop restarts that timer, and stop on an unknown tag does nothing.
 */
package com.renronor.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * 性能跟踪计时器(不支持多线程)
 */
public final class PerfTimer
{	
	/**
	 * Shows only the minutes and seconds of start and end; the printed duration comes from
	 * elapsed, not from these strings.
	 */
	private static final DateFormat timeFormat = new SimpleDateFormat("mm:ss");
	
	/// 针对同一个 Key 来进行连续计时
	private static HashMap<String, TimerEntry> timers = new HashMap<String, TimerEntry>();
	
	static {
		new ArrayDeque<TimerEntry>();
	}
	
	/// 计时器数据项
	static final class TimerEntry
	{	
		long startTime;    // 计时器开始时间
		long endTime;      // 计时器结束时间
		long elapsed;      // 计时器内经历的时间(毫秒)
	}
	
	/// 启动计时器(pTag-计时器标签)
	public static void start(String pTag)
	{
		TimerEntry entry = new TimerEntry();
		entry.startTime = System.currentTimeMillis();
		
		timers.put(pTag, entry);
	}
	
	/// 停止计时器
	public static void stop(String pTag)
	{
		if (timers.containsKey(pTag))
		{
			TimerEntry entry = timers.get(pTag);
			entry.endTime = System.currentTimeMillis();
			entry.elapsed = entry.endTime - entry.startTime;
		}
		
		if (timers.containsKey(pTag))
		{
			TimerEntry entry = timers.get(pTag);
			System.out.println(String.format(
				"[PC - %s](%s->%s) D: %dms",
				pTag, 
				timeFormat.format(entry.startTime), timeFormat.format(entry.endTime), 
				entry.elapsed));
			timers.remove(pTag);
		}
	}
}
