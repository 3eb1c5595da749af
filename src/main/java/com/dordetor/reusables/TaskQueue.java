package com.dordetor.reusables;

import java.util.LinkedList;

/**
 * Runs tasks one after another, in the order they were added, on a worker thread. Tasks added
 * while the queue is stopped wait until start() is called.
 */
public class TaskQueue {

	private LinkedList<Runnable> tasks = new LinkedList<Runnable>();
	private Thread worker;

	public void addTask(Runnable task) {
		synchronized (tasks) {
			tasks.addLast(task);
			tasks.notifyAll();
		}
	}

	public void start() {
		synchronized (tasks) {
			if (worker != null)
				return;
			worker = new Thread(new Runnable() {

				@Override
				public void run() {
					runTasks();
				}
			});
			worker.start();
		}
	}

	/**
	 * The task that is running finishes; the rest stay queued for the next start().
	 */
	public void stop() {
		synchronized (tasks) {
			worker = null;
			tasks.notifyAll();
		}
	}

	private void runTasks() {
		while (true) {
			Runnable task;
			synchronized (tasks) {
				// A worker replaced by stop() and start() ends here.
				while (worker == Thread.currentThread() && tasks.isEmpty()) {
					try {
						tasks.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if (worker != Thread.currentThread())
					return;
				task = tasks.removeFirst();
			}
			try {
				task.run();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
