/*
 * Keeps a linear edit history with a cursor. Entries before currentActionIndex are applied and can
 * be undone. Entries at or after it were undone and can be redone. addAction only records an
 * action and never calls its redo. Recording after an undo discards the undone tail, so the
 * history never branches.
 */
package com.cs.undo;

import java.util.ArrayList;

public class UndoRedoManager
{
	ArrayList actions;
	/**
	 * Count of applied actions, which is also the index of the next redo candidate. It stays
	 * between 0 and actions.size().
	 */
	int currentActionIndex = 0;
	
	public UndoRedoManager()
	{
		actions = new ArrayList();
	}
	
	public void addAction( IUndoableRedoableAction action )
	{
		// With 3 actions and the index at 1, entries 1 and 2 are removed, and the new action lands
		// at index 1.
		if ( isRedoable() )
			clearItemsBeyondCurrent();

		actions.add(action);
		
		++currentActionIndex;
	}
	
	public void clear()
	{
		actions.clear();
		currentActionIndex = 0;
	}

	void clearItemsBeyondCurrent()
	{
		while ( actions.size() > currentActionIndex )
			actions.remove(actions.size() - 1);
	}
	
	IUndoableRedoableAction getRedoAction()
	{
		// There is no bounds guard here; callers check isRedoable first, or get throws
		// IndexOutOfBoundsException.
		return (IUndoableRedoableAction)actions.get(currentActionIndex);
	}

	public String getShortRedoDescription()
	{
		if ( ! isRedoable() )
			return null;
			
		IUndoableRedoableAction action = getRedoAction();
		
		return action.getShortDescription();
	}

	public String getShortUndoDescription()
	{
		if ( ! isUndoable() )
			return null;
		
		IUndoableRedoableAction action = getUndoAction();
		
		return action.getShortDescription();
	}

	public IUndoableRedoableAction getUndoAction()
	{
		// Valid only while isUndoable is true; at index 0 this asks for element -1 and throws.
		return (IUndoableRedoableAction)actions.get(currentActionIndex - 1);
	}
	
	public boolean isRedoable()
	{
		return (currentActionIndex < actions.size());
	}
	
	public boolean isUndoable()
	{
		return (currentActionIndex != 0);
	}
	
	public void redo()
	{
		if ( ! isRedoable() )
			return;
			
		IUndoableRedoableAction action = getRedoAction();
		
		action.redo();
		
		++currentActionIndex;
	}
	
	public void undo()
	{
		if ( ! isUndoable() )
			return;
		
		IUndoableRedoableAction action = getUndoAction();
		
		action.undo();
		
		--currentActionIndex;
	}
}
