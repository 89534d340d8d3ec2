/*
 * Serializable task record with times, creator, group, mall and message ids, name, description and
 * an array of TaskUnit entries. getState derives a single state from the units: it counts a unit
 * as assigned when its secUserId is nonzero, and compares each assigned unit's completeTime with
 * the task's endTime.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.type.TaskStateType;

import java.io.Serializable;

public class Task implements Serializable {

	private static final long serialVersionUID = -7262057792507141249L;
	private int id;
	private int groupId;
	private long startTime;
	private long endTime;
	private long createTime;
	private int creatorId;
	private int mallId;
	private String name;
	private String description;
	private int messageId;
	/**
	 * The setter stores the given array itself, and getState reads it on each call, so edits to
	 * units in that array show up in the next result.
	 */
	private TaskUnit[] taskUnits;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(int creatorId) {
		this.creatorId = creatorId;
	}

	public int getMallId() {
		return mallId;
	}

	public void setMallId(int mallId) {
		this.mallId = mallId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public TaskUnit[] getTaskUnits() {
		return taskUnits;
	}

	public void setTaskUnits(TaskUnit[] taskUnits) {
		this.taskUnits = taskUnits;
	}

	/**
	 * Null units give NOT_START. Otherwise, if all units are assigned the result is OVER_TIME when
	 * any completeTime exceeds endTime, else ON_TIME; if some are assigned it is NOT_END; if none
	 * are, NOT_START. An empty array leaves allAssigned true and yields ON_TIME. Example with
	 * endTime 100: units (user 5, done 90) and (user 0) give NOT_END; (5, 90) and (7, 120) give
	 * OVER_TIME.
	 */
	public TaskStateType getState() {
		TaskStateType type = TaskStateType.NOT_START;
		if(null != this.taskUnits) {
			boolean anyAssigned = false;
			boolean allAssigned = true;
			boolean anyLate = false;
			TaskStateType state = null;
			
			// 根据各单元的执行人和完成时间汇总任务状态
			for(TaskUnit unit : this.taskUnits) {
				if(allAssigned && unit.getSecUserId() == 0) allAssigned = false;
				if(unit.getSecUserId() != 0) {
					if(!anyAssigned) anyAssigned = true;
					if(!anyLate && unit.getCompleteTime() > this.getEndTime()) anyLate = true;
				}
			}
			
			if(allAssigned) {
				if(anyLate) {
					state = TaskStateType.OVER_TIME;
				}
				else {
					state = TaskStateType.ON_TIME;
				}
			}
			else {
				if(anyAssigned) state = TaskStateType.NOT_END;
			}
			type = null == state ? TaskStateType.NOT_START : state;
		}
		return type; 
	}
}
