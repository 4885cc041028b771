/*
 * Declares the task-store contract: counters by string key, completed tasks by int id, and a
 * server fetch for a username; TaskManager implements it.
 */
package in.dalvino.ssz.f.a.d;

import java.util.Map;

public abstract class TaskStore {
	/**
	 * 该方法根据是指定的key返回一个任务完成的总次数,用来判断任务完成的程度
	 */
	public abstract int getCount(String key);
	public abstract Map<String, String> getAllTasks();
	public abstract boolean isTaskDone(int taskId);
	public abstract void markCompleted(String key);
	public abstract boolean addCompletedTask(int taskId);
	public abstract void fetchCompleteTasks(String username);
	public abstract void incrementCount(String key);
}
