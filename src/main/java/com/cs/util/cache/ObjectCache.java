package com.cs.util.cache;

import java.util.ArrayList;

public class ObjectCache {
    ArrayList freeList;
    ArrayList inUseList;
    int maxCount;
    Class itemClass;
    boolean bWaitForRelease;

    public ObjectCache(Class objClass, int nMaxCount, boolean bWaitForRelease)
    {
        this.maxCount = nMaxCount;
        itemClass = objClass;
        this.bWaitForRelease = bWaitForRelease;
        freeList = new ArrayList();
        inUseList = new ArrayList();
    }
    
    public ObjectCache(Class objClass)
    {
        this(objClass, -1, false);
    }

    /**
     * Get an instance of the class managed by this cache.
     * Reuses a free instance if one is available, otherwise creates a new one.
     * Returns null once the maximum number of instances (if any) is in use.
     */
    public Object acquire() throws Exception
    {
        Object item;
        
        if (freeList.size() != 0)
        {
            item = freeList.remove(0);
            inUseList.add(item);
        }
        else
        {
            // A maxCount of -1 means no limit. The limit counts only items in use, so with
            // maxCount 2 a third acquire returns null until one is released.
            if (maxCount != -1 && inUseList.size() == maxCount)
            {
                System.out.println("reached max (" + maxCount + ")" + " in " + itemClass.getName() + " object cache.");
                if (bWaitForRelease)
                {
                    return null;
                }
                else
                {
                    return null;
                }
            }
            else
            {
                item = newItem();
                inUseList.add(item);
            }
        }
        return item;
    }

    /**
     * Give back an instance got from <code>acquire</code>, so that it is reused.
     */
    public void release(Object item)
    {
        // Only items currently in use go back to the free list, so a second release or an unknown
        // object adds nothing.
        if (inUseList.remove(item))
            freeList.add(item);
    }

    Object newItem() throws Exception
    {
        // Needs an accessible no-argument constructor. Failures propagate out of acquire.
        return itemClass.newInstance();
    }
    
}
