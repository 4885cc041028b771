/*
 * Receives a task id; TaskSubmitter implements it by posting that id to the server.
 */
package in.dalvino.ssz.screen.task;

public abstract interface TaskIdListener
{
  public abstract void onTaskTriggered(int taskId);
}
