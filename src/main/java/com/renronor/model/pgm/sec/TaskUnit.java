/*
 * Serializable record for one entry of a Task: pose id, assigned secUserId, completion time, an
 * int result and two text fields. getState(task) judges this single unit against the given task's
 * endTime.
 */
package com.renronor.model.pgm.sec;

import com.renronor.model.pgm.sec.type.TaskStateType;

import java.io.Serializable;

public class TaskUnit implements Serializable {
	
	private static final long serialVersionUID = -5658590632714932996L;
	private int id;
	private int taskId;
	private int poseId;
	/**
	 * Zero means unassigned to both getState methods; this class treats only positive ids as
	 * assigned, while Task.getState treats any nonzero id as assigned.
	 */
	private int secUserId;
	private long completeTime;
	private int inspectionResult;
	private String rectificationInfo;
	private String inspectionInfo;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	public int getPoseId() {
		return poseId;
	}

	public void setPoseId(int poseId) {
		this.poseId = poseId;
	}

	public int getSecUserId() {
		return secUserId;
	}

	public void setSecUserId(int secUserId) {
		this.secUserId = secUserId;
	}

	public long getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(long completeTime) {
		this.completeTime = completeTime;
	}

	public int getJcjg() {
		return inspectionResult;
	}

	public void setJcjg(int inspectionResult) {
		this.inspectionResult = inspectionResult;
	}

	public String getGzxx() {
		return rectificationInfo;
	}

	public void setGzxx(String rectificationInfo) {
		this.rectificationInfo = rectificationInfo;
	}
	
	public String getJcxx() {
		return inspectionInfo;
	}

	public void setJcxx(String inspectionInfo) {
		this.inspectionInfo = inspectionInfo;
	}
	
	/**
	 * A null task gives NOT_START. A positive secUserId gives ON_TIME when completeTime is at most
	 * endTime, else OVER_TIME; otherwise NOT_END. Example with endTime 100: completeTime 100 is
	 * ON_TIME, 101 is OVER_TIME.
	 */
	public TaskStateType getState(Task task) {
		TaskStateType type = TaskStateType.NOT_START;
		if(null != task) {
			if(this.secUserId > 0) {
				if(this.completeTime <= task.getEndTime()){
					type = TaskStateType.ON_TIME;
				}
				else {
					type = TaskStateType.OVER_TIME;
				}
			}
			else {
				type = TaskStateType.NOT_END;
			}
		}
		return type; 
	}
}
