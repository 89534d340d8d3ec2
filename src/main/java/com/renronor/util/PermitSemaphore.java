/*
 * Guards a count of permits, at most capacity, under one monitor. acquire takes a permit, either
 * waiting or returning false when none is left, and release returns one and wakes a single waiter.
 */
package com.renronor.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 基于 wait/notify 机制实现的许可证锁
 * 注意：它是不可重入锁！
 */
public final class PermitSemaphore
{
	private int capacity = 1; // 该许可证计数的容量
	private final AtomicInteger count = new AtomicInteger(capacity);// 用于记录当前的许可证数量
	private final Object monitor = new Object();// 锁对象监视器

	public final void release() {
		synchronized (monitor) {
			// A release when the count is already full is ignored, so the count never rises above
			// capacity.
			if (count.get() == capacity) { // 防止过度释放的情况
				return;
			}
			count.incrementAndGet();
			monitor.notify();
		}
	}

	public final boolean acquire(boolean blocking)  {
		synchronized (monitor) {
			try {					
				if (count.get() == 0) {// 发现许可证数量不足,则阻塞加入等待
					if (blocking) {
						// The loop rechecks the count after each wake, since another thread may
						// take the permit first or the wait may end spuriously.
						while(count.get() == 0) {
							monitor.wait();
						}
					}
					else {
						return false;
					}
				}
			} catch (InterruptedException e) {
				// 被中断时不获取许可证，并保留中断状态
				Thread.currentThread().interrupt();
				return false;
			}
			count.decrementAndGet();
		}
        return true;
    }
}
