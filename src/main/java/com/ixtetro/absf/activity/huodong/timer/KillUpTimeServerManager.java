/*
 * Observable whose upTime call marks it changed and then notifies every registered observer once.
 */
package com.ixtetro.absf.activity.huodong.timer;

import java.util.Observable;

public class KillUpTimeServerManager extends Observable{

	public void upTime() {
		this.setChanged();
		this.notifyObservers();
	}

}
