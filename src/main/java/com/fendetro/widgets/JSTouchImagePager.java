/*
 * Shows a list of images as swipeable, pinch-zoomable pages and reports page and click events to
 * the host under the event name given at initialization. _initialize creates the ExtendedViewPager
 * and, when an event name is set, forwards its page callbacks. setDataSource then stores the list
 * and attaches a MyAdapter, which reads that same list to build one TouchImageView per page. The
 * Item methods edit the shared list and call notifyDataSetChanged, so they expect setDataSource to
 * have created the adapter first.
 */
package com.fendetro.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.ortiz.touch.ExtendedViewPager;
import com.ortiz.touch.TouchImageView;

@BA.ShortName("JSTouchImagePager")
public class JSTouchImagePager extends ViewWrapper<ExtendedViewPager> implements Common.DesignerCustomView {
	/**
	 * These match the state values ViewPager passes to onPageScrollStateChanged, so the host can
	 * compare the OnPageScrollStateChanged argument against them.
	 */
	public static int PAGE_SCROLL_STATE_DRAGGING=1;
	public static int PAGE_SCROLL_STATE_IDLE=0;
	public static int PAGE_SCROLL_STATE_SETTLING=2;
		
	/**
	 * Shared by the wrapper and MyAdapter. Each item is a Bitmap, a String[] of directory and file
	 * name, or a path String.
	 */
	private List images = null;
	private MyAdapter adapter = null;    
	private BA mBA = null;
	private String mEventName = "";
	
	@Override
	public void Initialize(final BA ba, String EventName) {
		_initialize(ba,null,EventName);
    }
	
  @Override
  public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props){
	  // Puts the pager built in _initialize in place of the designer's base panel, so _initialize
	  // must have run first or a null view is passed.
	  CustomViewWrapper.replaceBaseWithView2(base, this.getObjectOrNull());
  }
    
    @Override
    public void _initialize(final BA ba, Object arg, String EventName)
    {
    	mBA = ba;
    	mEventName = EventName;
    	try {
    		// The pager is set before listeners are attached and before innerInitialize, because
    		// both reach it through getObjectOrNull.
    		this.setObject(new ExtendedViewPager(ba.context));
    		
    		images = new List();
        	images.Initialize();
        	
        	// Page events are wired only for a non-empty event name. Names are lowercased, so
        	// "Pager" raises "pager_onpageselected", "pager_onpagescrolled" and
        	// "pager_onpagescrollstatechanged".
        	if(mEventName.length() != 0){            	
            	this.getObjectOrNull().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            	    @Override
            	    public void onPageSelected(int position) {
            	    	String Name = mEventName + "_OnPageSelected";
                    	mBA.raiseEventFromDifferentThread(this, null, 0, Name.toLowerCase(), false, new Object[] {position});
            	    }
            	    
            	    @Override
            	    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            	    	String Name = mEventName + "_OnPageScrolled";
                    	mBA.raiseEventFromDifferentThread(this, null, 0, Name.toLowerCase(), false, new Object[] {position, positionOffset, positionOffsetPixels});
            	    }

            	    @Override
            	    public void onPageScrollStateChanged(int state) {
            	    	String Name = mEventName + "_OnPageScrollStateChanged";
                    	mBA.raiseEventFromDifferentThread(this, null, 0, Name.toLowerCase(), false, new Object[] {state});
            	    }
					});
        	}
        	
        	// Runs last so the base wrapper registers the pager that already exists.
        	this.innerInitialize(ba, EventName, true);
        } catch (Exception e) {
    		BA.LogError(e.getMessage());
        }
    }    
    
    public void setDataSource(List DataList) {
    	try {
    		// Keeps the caller's list itself, so the Item methods change that same list. A fresh
    		// adapter makes the pager rebuild every page.
    		images = DataList;
            adapter = new MyAdapter();
            this.getObjectOrNull().setAdapter(adapter); 
    	}
    	catch (Exception e) {
    		BA.LogError(e.getMessage());
        }    	
    }
    
    public List getDataSource() {
    	try {
    		return images;
    	}
    	catch (Exception e) {
    		BA.LogError(e.getMessage());
        }
    	return null;
    }
    
    
    /**
     * If setDataSource has not run, the item is still added, but notifyDataSetChanged fails on the
     * null adapter and the error is only logged.
     */
    public void ItemAdd(Object Item) {
    	try {
    		images.Add(Item);
            adapter.notifyDataSetChanged();            
    	}
    	catch (Exception e) {
    		BA.LogError(e.getMessage());
        }    	
    }
    
    public void ItemRemoveAt(int index) {
    	try {
    		// An out-of-range index throws before notifyDataSetChanged; the exception is logged
    		// and the list is left unchanged.
    		images.RemoveAt(index);
            adapter.notifyDataSetChanged();   
        }
    	catch (Exception e) {
    		BA.LogError(e.getMessage());
        }        	
    }    
    
    public void ItemUpdateAt(int index, Object Item) {
    	try {
    		images.Set(index, Item);
            adapter.notifyDataSetChanged();   
        }
    	catch (Exception e) {
    		BA.LogError(e.getMessage());
        }   	
    } 
    
    public void ItemClearAll() {
    	try {
    		images.Clear();
            adapter.notifyDataSetChanged();   
        }
    	catch (Exception e) {
    		BA.LogError(e.getMessage());
        }
    }
       
    public int getCurrentPosition() {   		
    	try {
    		return this.getObjectOrNull().getCurrentItem();
    	}
    	catch(Exception e) {
    		BA.LogError(e.getMessage());
    	}
    	// Reached only when reading the current item fails, for example before the pager exists.
    	return -1;
    }
    
    public int getItemPosition(Object Item) {
    	try {
    		// Looks the item up in the list, so for items [a, b, c] passing b gives 1, and an
    		// absent item gives PagerAdapter.POSITION_NONE (-2).
    		return adapter.getItemPosition(Item);
    	}
    	catch (Exception e) {
    		BA.LogError(e.getMessage());
        }    	
    	return -1;
    }
    
    public int getOffscreenPageLimit() {
    	return this.getObjectOrNull().getOffscreenPageLimit();    	
    }
    
    public void setOffscreenPageLimit(int limit) {
    	this.getObjectOrNull().setOffscreenPageLimit(limit);    	
    }
    
	public class MyAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads the list size on each call, so the count stays in step with the Item methods
            // once notifyDataSetChanged runs.
            return images.getSize();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int pos) {
        	
        	TouchImageView imageView = new TouchImageView(container.getContext());
            // FIT_XY stretches the image to the page size without keeping its aspect ratio.
            imageView.setScaleType(TouchImageView.ScaleType.FIT_XY);
            
            if(images.Get(pos) instanceof Bitmap)
            {                	
            	imageView.setImageBitmap((Bitmap) images.Get(pos));
            }	
            else if(images.Get(pos) instanceof String[])
            {                	
            	// { directory, file name }
        		String[] ImgParam = (String[])images.Get(pos);   
            	imageView.setImageBitmap(getBitmapFromAsset(ImgParam[0],ImgParam[1]));
            }
            else
            {
            	String FullPath = (String)images.Get(pos);
                // A path such as "AssetsDir/cat.png" is opened as file "cat.png" in the
                // "AssetsDir/" directory.
                if(FullPath.toLowerCase().contains("AssetsDir".toLowerCase())){
                	BA.Log("fullPath: " + FullPath);
                	imageView.setImageBitmap(getBitmapFromAsset("AssetsDir/",FullPath.replace("AssetsDir/","")));
                }
                else
                {
                    // Any other string is decoded as a file path into a 32-bit ARGB bitmap.
                    BitmapFactory.Options bOptions = new BitmapFactory.Options();
                    bOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;                  
                	imageView.setImageBitmap(BitmapFactory.decodeFile((String)images.Get(pos),bOptions));                	
                }
            }                		

            imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String Name = mEventName + "_OnItemClick";
					// Passes the page index this view was built for, not the pager's current item.
					mBA.raiseEventFromUI(this, Name.toLowerCase(), pos);
				}
          	});
			
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        	// Removes the view added in instantiateItem so the pager can drop pages that are
        	// off-screen or stale.
        	container.removeView((View) object);
        }
        
        // Items no longer in the list report POSITION_NONE so the pager drops them
        @Override        
        public int getItemPosition(Object object){
            // The pager passes the page view returned by instantiateItem, so IndexOf matches only
            // if that object is in the list. Otherwise the page reports POSITION_NONE and is
            // rebuilt after notifyDataSetChanged.
            int index = images.IndexOf(object);
            return index == -1 ? POSITION_NONE : index;                
        }
        
		/**
		 * Returns null when opening or decoding fails, and the page then shows no image.
		 */
		private Bitmap getBitmapFromAsset(String Path, String Name)
		{
			File.InputStreamWrapper istr = null;
			Bitmap bitmap = null;
			try {
				istr = File.OpenInput(Path, Name);
				BitmapFactory.Options bOptions = new BitmapFactory.Options();
	            bOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;                  
				bitmap = BitmapFactory.decodeStream(istr.getObjectOrNull(), null, bOptions);
			} catch (Exception exc) {
				BA.LogError(exc.getMessage());
			}

			// Closing sits in its own try so the stream is closed even when decoding failed, and
			// errors from closing are ignored.
			try {
				if (istr != null) istr.Close();
			} catch (Exception exception) {
				
			}
			return bitmap;
		}        
    }    
}
