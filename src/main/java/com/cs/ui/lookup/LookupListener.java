/*
 * Callback interface notified when a value is selected from a lookup.
 */
package com.cs.ui.lookup;

import java.util.EventListener;

public interface LookupListener extends EventListener {
	void valueSelectedFromLookup(LookupEvent e);
}
