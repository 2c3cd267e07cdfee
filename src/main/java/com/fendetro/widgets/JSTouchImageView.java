package com.fendetro.widgets;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.ortiz.touch.TouchImageView;

@BA.Author("jdoe")
@BA.Version(1.2f)
@BA.ShortName("JSTouchImageView")
public class JSTouchImageView extends ViewWrapper<TouchImageView> implements Common.DesignerCustomView {
	/**
	 * Center the image in the view, but perform no scaling.
	 */
	public static final int SCALE_TYPE_CENTER             = 0;

	/**
	 * Scale the image uniformly (maintain the image's aspect ratio) so both
	 * dimensions (width and height) of the image will be equal to or larger than
	 * the corresponding dimension of the view (minus padding). The image is then
	 * centered in the view.
	 */
	public static final int SCALE_TYPE_CENTER_CROP        = 1;
	/**
	 * Scale the image uniformly (maintain the image's aspect ratio) so that both
	 * dimensions (width and height) of the image will be equal to or less than
	 * the corresponding dimension of the view (minus padding). The image is then
	 * centered in the view.
	 */
	public static final int SCALE_TYPE_CENTER_INSIDE      = 3;
	/**
	 * Compute a scale that will maintain the original src aspect ratio, but will
	 * also ensure that src fits entirely inside dest. At least one axis (X or Y)
	 * will fit exactly. The result is centered inside dest.
	 */
	public static final int SCALE_TYPE_FIT_CENTER         = 4;
	/**
	 * Scale the image using TouchImageView.ScaleType.FIT_XY so that both dimensions
	 * of the image will be set exactly to the corresponding dimension of the
	 * view.
	 */
	public static final int SCALE_TYPE_FIT_XY             = 7;
	/**
	 * Scale the image using the image matrix (TouchImageView.ScaleType.MATRIX).
	 */
	public static final int SCALE_TYPE_MATRIX             = 8;	
	
	private BA mBA = null;
	private String mEventName = "";

	@Override
	public void Initialize(final BA ba, String EventName) {
		_initialize(ba,null,EventName);
    }
	
    @Override
  public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props){
	  CustomViewWrapper.replaceBaseWithView2(base, this.getObjectOrNull());
  }
    
	@Override
	public void _initialize(final BA ba, Object arg, String EventName)
    {
    	mBA = ba;
    	mEventName = EventName;
    	try {
        	this.setObject(new TouchImageView(ba.context));
        	
        	// With an empty event name neither the click listener nor the move listener is set.
        	if(mEventName.length() != 0){            	
            	this.getObjectOrNull().setOnClickListener(new View.OnClickListener(){
    				@Override
    				public void onClick(View v) {						
    					String Name = mEventName + "_OnItemClick";
    					// Uses the BA culture for lower-casing. The pager version uses the default
    					// locale instead.
    					mBA.raiseEventFromUI(this, Name.toLowerCase(BA.cul));
    				}
	           	});                	
                
            	// onMove fires on every pan or zoom change, so a handler may receive many calls
            	// per gesture.
            	this.getObjectOrNull().setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
    				@Override
    				public void onMove() {
    					String Name = mEventName + "_OnMove";
    					mBA.raiseEventFromUI(this, Name.toLowerCase(BA.cul));							
    				}
    			});
        	}    		
        	
        	// Must run after setObject so the wrapper is bound to the new view.
        	this.innerInitialize(ba, EventName, true);
        } catch (Exception e) {
    		BA.LogError(e.getMessage());
        }
    }
    
	/**
	 * Returns this so setter calls can be chained.
	 */
	public JSTouchImageView SetImageBitmap(Bitmap bitmap)
	{
		this.getObjectOrNull().setImageBitmap(bitmap);
		return this;
	}

	public JSTouchImageView SetImageDrawable(Drawable drawable)
	{
		this.getObjectOrNull().setImageDrawable(drawable);
		return this;
	}
	
	/**
	 * Values without a matching case throw UnsupportedOperationException instead of being ignored.
	 */
	public JSTouchImageView SetScaleType(int ScaleType)
	{
		TouchImageView.ScaleType iStyle = getScaleTypeValue(ScaleType);
		this.getObjectOrNull().setScaleType(iStyle);
		return this;
	}
	
	private ImageView.ScaleType getScaleTypeValue(int ImageMode)
	{
		ImageView.ScaleType iStyle;
		
		switch(ImageMode)
		{
			case SCALE_TYPE_CENTER:
				iStyle = TouchImageView.ScaleType.CENTER;
				break;
			case SCALE_TYPE_CENTER_CROP:
				iStyle = TouchImageView.ScaleType.CENTER_CROP;
				break;
			case SCALE_TYPE_CENTER_INSIDE:
				iStyle = TouchImageView.ScaleType.CENTER_INSIDE;
				break;
			case SCALE_TYPE_FIT_CENTER:
				iStyle = TouchImageView.ScaleType.FIT_CENTER;
				break;
			case SCALE_TYPE_FIT_XY:
				iStyle = TouchImageView.ScaleType.FIT_XY;
				break;
			case SCALE_TYPE_MATRIX:
				iStyle = TouchImageView.ScaleType.MATRIX;
				break;
			default:
				// Every unmatched value reaches this branch, not only the FIT_START and FIT_END
				// values.
				throw new UnsupportedOperationException("TouchImageView does not support FIT_START or FIT_END");
		}
		return iStyle;		
	}	
	
	public int getScaleType()
	{
        switch(this.getObjectOrNull().getScaleType())
        {
            case CENTER:
                return SCALE_TYPE_CENTER;
			case CENTER_CROP:
                return SCALE_TYPE_CENTER_CROP;
			case CENTER_INSIDE:
				return SCALE_TYPE_CENTER_INSIDE;
			case FIT_CENTER:
				return SCALE_TYPE_FIT_CENTER;
			case FIT_XY:
				return SCALE_TYPE_FIT_XY;
			case MATRIX:
				return SCALE_TYPE_MATRIX;
			default:
				// Reached for scale types that have no constant here, such as FIT_START or
				// FIT_END.
				return -1;
        }
	}
	
	public boolean IsZoomed()
	{
		return this.getObjectOrNull().isZoomed();
	}
	
	public float getMaxZoom()
	{
		return this.getObjectOrNull().getMaxZoom();
	}
	
	public JSTouchImageView SetMaxZoom(float MaxZoom)
	{
		this.getObjectOrNull().setMaxZoom(MaxZoom);
		return this;
	}	
	
	public float getMinZoom()
	{
		return this.getObjectOrNull().getMinZoom();
	}	
	
	public JSTouchImageView SetMinZoom(float MinZoom)
	{
		this.getObjectOrNull().setMinZoom(MinZoom);
		return this;
	}	
	
	public float getCurrentZoom()
	{
		return this.getObjectOrNull().getCurrentZoom();
	}
	
	public void ResetZoom()
	{
		this.getObjectOrNull().resetZoom();
	}	
	
	public JSTouchImageView SetZoom1(float scale)
	{
		this.getObjectOrNull().setZoom(scale);
		return this;
	}
	
	public JSTouchImageView SetZoom2(float scale, float focusX, float focusY)
	{
		this.getObjectOrNull().setZoom(scale, focusX, focusY);
		return this;
	}	
	
	/**
	 * The scale type is validated before any zoom is applied, so an unsupported value throws and
	 * leaves the zoom unchanged.
	 */
	public JSTouchImageView SetZoom3(float scale, float focusX, float focusY,int ScaleType)
	{
		ImageView.ScaleType iStyle = getScaleTypeValue(ScaleType);
		this.getObjectOrNull().setZoom(scale, focusX, focusY,iStyle);
		return this;		
	}
	
	public JSTouchImageView setZoom4(JSTouchImageView img)
	{		
		// Copies the zoom state from the other view, which must already be initialized.
		this.getObjectOrNull().setZoom(img.getObjectOrNull());
		return this;
	}
	
	public RectF getZoomedRect()
	{
		return this.getObjectOrNull().getZoomedRect();
	}	
	
	public PointF getScrollPosition()
	{
		return this.getObjectOrNull().getScrollPosition();
	}
	
	public JSTouchImageView SetScrollPosition(float x,float y)
	{
		this.getObjectOrNull().setScrollPosition(x,y);
		return this;
	}		
}
