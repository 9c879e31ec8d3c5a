package com.cs.ui.lookup;

import java.util.EventObject;

/** Tells that a value was selected from a lookup; its source is the panel. */
public class LookupEvent extends EventObject {
	private static final long serialVersionUID = 1L;

	/**
	 * Carries nothing but its source.
	 */
	public LookupEvent(Object source) {
		super(source);
	}
}
