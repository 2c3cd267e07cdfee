/*
 * Exposes an Android RectF to the host and forwards each call to it. Initialize must run first
 * because every other method works on the wrapped rectangle.
 */
package com.fendetro.widgets;

import android.graphics.RectF;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@BA.ShortName("RectF")
public class RectFWrapper extends AbsObjectWrapper<RectF>
{
	public float left;
	public float top;
	public float right;
	public float bottom;
	
	public void Initialize(float left, float top, float right, float bottom) {
		this.setObject(new RectF(left,top,right,bottom));
	}	
	
	/**
	 * Sets all four sides to 0.
	 */
	public void setEmpty()
	{
		this.getObjectOrNull().setEmpty();		
	}	

	public void set1(float left, float top, float right, float bottom)
	{
		this.getObjectOrNull().set(left,top,right,bottom);
	}	
	
	public void set2(RectFWrapper src)
	{
		this.getObjectOrNull().set(src.getObjectOrNull());
	}
	
	public void offset1(float dx, float dy)
	{
		this.getObjectOrNull().offset(dx, dy);
	}	
	
	/**
	 * Moves the rectangle so its top-left is at the given point and keeps its size.
	 */
	public void offsetTo2(float newLeft, float newTop)
	{
		this.getObjectOrNull().offsetTo(newLeft, newTop);
	}	
	
	/**
	 * Positive values shrink the rectangle on every side, so (0,0,10,10) inset by (2,2) becomes
	 * (2,2,8,8).
	 */
	public void inset(float dx, float dy)
	{
		this.getObjectOrNull().inset(dx, dy);
	}	
	
	/**
	 * Left and top are inclusive, right and bottom exclusive, so (0,0,10,10) contains (0,0) but
	 * not (10,5).
	 */
	public boolean contains1(float x, float y)
	{
		return this.getObjectOrNull().contains( x, y);
	}		
	
	public boolean contains2(float left, float top, float right, float bottom)
	{
		return this.getObjectOrNull().contains(left, top, right, bottom);
	}	
	
	public boolean contains3(RectFWrapper r)
	{
		return this.getObjectOrNull().contains(r.getObjectOrNull());
	}		
	
	public boolean intersect1(float left, float top, float right, float bottom)
	{
		// On overlap this rectangle becomes the intersection and true is returned; otherwise it
		// stays unchanged and false is returned.
		return this.getObjectOrNull().intersect(left, top, right, bottom);
	}	
	
	public boolean intersect2(RectFWrapper r)
	{
		return this.getObjectOrNull().intersect(r.getObjectOrNull());
	}	
	
	public boolean setIntersect(RectFWrapper a,RectFWrapper b)
	{
		return this.getObjectOrNull().setIntersect(a.getObjectOrNull(),b.getObjectOrNull());
	}	
	
	/**
	 * Only tests for overlap and never changes this rectangle.
	 */
	public boolean intersects(float left, float top, float right, float bottom)
	{
		return this.getObjectOrNull().intersects(left, top, right, bottom);
	}		
	
	public void round(CanvasWrapper.RectWrapper dst)
	{
		// Rounds each side to the nearest integer, so (0.4,0.6,9.5,9.4) gives (0,1,10,9).
		this.getObjectOrNull().round(dst.getObjectOrNull());		
	}	
	
	public void roundOut(CanvasWrapper.RectWrapper dst)
	{
		// Floors left and top and ceils right and bottom, so (0.4,0.6,9.5,9.4) gives (0,0,10,10).
		this.getObjectOrNull().roundOut(dst.getObjectOrNull());		
	}	
	
	public void union(float left, float top, float right, float bottom)
	{
		this.getObjectOrNull().union(left, top, right, bottom);
	}		
	
	public void union(RectFWrapper r)
	{
		this.getObjectOrNull().union(r.getObjectOrNull());
	}	
	
	public void union(float x, float y)
	{
		// Grows the rectangle just enough to take in the point.
		this.getObjectOrNull().union(x, y);
	}		
	
	public void sort()
	{
		// Swaps sides so that left <= right and top <= bottom.
		this.getObjectOrNull().sort();	
	}		
}
