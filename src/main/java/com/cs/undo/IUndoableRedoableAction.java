/*
 * Contract for an edit that can be reversed and reapplied on request.
 */
package com.cs.undo;

public interface IUndoableRedoableAction
{
	String getDescription();
	String getShortDescription();

	void undo();
	void redo();
}
