/*
 * Keeps a process-wide stack of activities behind a lazily created singleton, so callers can find,
 * finish or unwind them. The stack is a static field that is only created in push, so
 * finishOthers, backTo and finish assume push has run at least once. push keeps one instance per
 * class name: an earlier instance of the same class is finished and removed before the new one
 * goes on top. backTo works from the top of the stack, while the lookup methods scan from the
 * bottom.
 */
package com.calrolix.ffb.lib_common_utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

@SuppressWarnings("rawtypes")
public class ActivityStack {

	private static Stack stack;
	private static ActivityStack instance;
	private static Class targetClass;
	
	private ActivityStack() {}
	
	public static ActivityStack getInstance() {
		synchronized (ActivityStack.class) {
			if (instance == null) {
				instance = new ActivityStack();
			}
		}
		return instance;
	}
	
	/**
	 * 添加到任务栈
	 * */
	public void push(Activity activity) {
		if (stack == null) {
			stack = new Stack();
		}
		// Matching by full class name means a second launch of the same activity replaces the
		// first instead of stacking a duplicate.
		if (hasActivity(activity.getClass().getName())) {
			Activity findActivity = findActivityByName(activity.getClass().getName());
			findActivity.finish();
			stack.remove(findActivity);
		}
		stack.add(activity);
	}

	/**
	 * 结束任务
	 * */
	public void finish(Activity activity) {
		if (activity != null) {
			activity.finish();
			stack.remove(activity);
			System.gc();
		}
	}
	
	/**
	 * 是否有相同activity
	 * */
	public boolean hasActivity(String activityName) {
		if (stack == null) {
			return false;
		}

		Iterator iterator = stack.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			if (activity.getClass().getName().equals(activityName)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * 查找指定类的activity
	 * */
	public Activity findActivity(Class classs) {
		if (stack == null) {
			return null;
		}
		Activity findActivity = null;
		
		Iterator iterator = stack.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			if (activity.getClass().equals(classs)) {
				findActivity = activity;
				break;
			}
		}
		
		return findActivity;
	}
	
	/**
	 * 结束activity以外的任务
	 * */
	public void finishOthers(Class classs) {
		// Activities that are already finishing are skipped and left in the stack.
		Iterator iterator = stack.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			if (!activity.getClass().equals(classs)) {
				if (!activity.isFinishing()) {
					iterator.remove();
					activity.finish();
				}
			}
		}
	}

	public Activity findActivityByName(String name) {
		if (stack == null) {
			return null;
		}
		
		Iterator iterator = stack.iterator();
		while (iterator.hasNext()) {
			Activity activity = (Activity) iterator.next();
			if (activity.getClass().getName().equals(name)) {
				return activity;
			} 
		}
		
		return null;
	}
	
	
	/**
	 * 回到指定activity：结束栈中在它之上的任务
	 * */
	public void backTo(Class classs) {
		// If classs is not in the stack, every activity is popped and finished until the stack is
		// empty.
		while (!stack.isEmpty() && !stack.peek().getClass().equals(classs)) {
			((Activity) stack.pop()).finish();
		}
	}

	/**
	 * 设置目标activity
	 * */
	public void setTargetClass(Class classs) {
		targetClass = classs;
	}
   
}
