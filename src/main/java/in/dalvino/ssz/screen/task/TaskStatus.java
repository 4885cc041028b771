/*
 * Task loading state held in TaskScreen.status; it starts at wait, and only com lets the lists be
 * built.
 */
package in.dalvino.ssz.screen.task;

public enum TaskStatus
{
  wait,  com,  failed;
}
