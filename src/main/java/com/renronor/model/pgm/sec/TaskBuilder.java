/*
 * Static factories that assemble Task objects: fixed-value variants that default creatorId to 1, a
 * variant that copies the given fields and makes one TaskUnit per pose id, and a repeating variant
 * that produces a series of tasks whose windows shift by a calendar step. Each Task they build has
 * messageId 0.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.constant.CommandCode;
import com.renronor.model.pgm.sec.constant.DateFormats;
import com.renronor.model.pgm.sec.constant.Delimiters;
import com.renronor.model.pgm.sec.type.MessageStateType;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TaskBuilder {

	/**
	 * Delegates with creatorId 1.
	 */
	public static Task buildTask(final Delimiters delimiter) {
		return TaskBuilder.buildTask(1, delimiter);
	}
	
	/**
	 * Delegates with creatorId 1; a null format yields null.
	 */
	public static Task buildTask(final DateFormats format) {
		return TaskBuilder.buildTask(1, format);
	}
	
	/**
	 * Returns null when format is null, creating no Task in that case.
	 */
	public static Task buildTask(final int creatorId, final DateFormats format) {
		if(null != format) { 
			Task task = new Task();
			task.setCreatorId(creatorId);
			Date date = null;
			try {
				date = DateFormats.dateTimeFormat.parse(null);
			} catch (ParseException e) {
				System.out.println(e.getMessage());
			}
			if(null != date) {
				task.setStartTime(date.getTime());
				task.setEndTime(date.getTime() + 1800000);
				task.setCreateTime(System.currentTimeMillis());
			}
			task.setMallId(0);
			task.setMessageId(0);
			
			String name = null;
			if (((String) null).length() > 40) {
				name = ((String) null).substring(0, 40);
			}
			task.setName("检查[" + name + "]");
			task.setDescription(null);
			return task;
		}
		return null;
	}
	
	/**
	 * Builds a task with start 0 and end 1800000, a name and description drawn from
	 * MessageStateType.WZT and CommandCode.fromCode(0), and no units, so getState on it returns
	 * NOT_START.
	 */
	public static Task buildTask(final int creatorId, final Delimiters delimiter) {
		Task task = new Task();
		task.setCreatorId(creatorId);
		task.setStartTime(0);
		task.setEndTime(1800000);
		task.setCreateTime(System.currentTimeMillis());
		task.setMallId(0);
		task.setMessageId(0);
		task.setName("检查[" + MessageStateType.WZT.getName() + "]");
		task.setDescription("[" + MessageStateType.WZT.getName() + "]" + CommandCode.fromCode(0).getDescription());
		return task;
	}
	
	
	/**
	 * Each pose id yields a fresh TaskUnit with only poseId set, so secUserId stays 0 and the new
	 * task's getState is NOT_START; a null poseId leaves units null, also NOT_START, while an
	 * empty array gives ON_TIME.
	 */
	public static Task buildTask(
			final int creatorId, 
			final long startTime,
			final long endTime,
			final int mallId,
			final String name,
			final String description,
			final int[] poseId) {
		Task task = new Task();
		task.setCreatorId(creatorId);
		task.setStartTime(startTime);
		task.setEndTime(endTime);
		task.setCreateTime(System.currentTimeMillis());
		task.setMallId(mallId);
		task.setMessageId(0);
		task.setName(name);
		task.setDescription(description);
		if(null != poseId) {
			TaskUnit[] units = new TaskUnit[poseId.length];
			for(int i = 0; i < units.length; i ++) {
				units[i] = new TaskUnit();
				units[i].setPoseId(poseId[i]);
			}
			task.setTaskUnits(units);
		}
		return task;
	}
	
	public static Task[] buildTask(
			final int creatorId,
			final long startTime,
			final long endTime,
			final int mallId,
			final String name,
			final String description,
			final int[] poseId,
			final int step,
			final int timeLengthType,
			final int count) {
		
		// count sets the array length; zero returns an empty array and a negative count throws
		// NegativeArraySizeException.
		Task[] tasks = new Task[count];
		
		Calendar beginningOfTimeStamp = Calendar.getInstance();
		beginningOfTimeStamp.setTime(new Date(startTime));
		
		Calendar endOfTimeStamp = Calendar.getInstance();
		endOfTimeStamp.setTime(new Date(endTime));
		
		for(int j = 0; j < count; j ++) {
			Task task = new Task();
			// The window is read before the calendars advance, so task 0 keeps the given times.
			// Example: timeLengthType Calendar.DAY_OF_MONTH, step 7, count 3 gives windows
			// starting at +0, +7 and +14 days, with Calendar handling month ends.
			task.setStartTime(beginningOfTimeStamp.getTimeInMillis());
			task.setEndTime(endOfTimeStamp.getTimeInMillis());
			beginningOfTimeStamp.add(timeLengthType, step);
			endOfTimeStamp.add(timeLengthType, step);
			
			task.setCreatorId(creatorId);
			task.setCreateTime(System.currentTimeMillis());
			task.setMallId(mallId);
			task.setMessageId(0);
			task.setName(name);
			task.setDescription(description);
			
			if(null != poseId) {
				TaskUnit[] units = new TaskUnit[poseId.length];
				for(int i = 0; i < units.length; i ++) {
					units[i] = new TaskUnit();
					units[i].setPoseId(poseId[i]);
				}
				task.setTaskUnits(units);
			}
			tasks[j] = task;
		}
		return tasks;
	}
}
