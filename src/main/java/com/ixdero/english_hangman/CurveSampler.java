/*
 * Holds a CurvePointMap created by init and returns the last point, in key iteration order, whose
 * time does not exceed the given time, falling back to the key-0 entry.
 */
package com.ixdero.english_hangman;

class CurveSampler {
	CurvePointMap curve = null;
	int cursor = 0;
	String label = "";

	public final CurveSampler init() {
		this.curve = new CurvePointMap().initialize();
		return this;
	}

	public final ValueRef findEntryAtOrBefore(float time) {
		ValueRef result = this.curve.get(0);
		IntCursor keys = this.curve.keys().iterator();
		while (keys.hasNext()) {
			int key = keys.next();
			ValueRef point = this.curve.get(key);
			if (point.time > time) {
				return result;
			}
			result = point;
		}

		return result;
	}
}
