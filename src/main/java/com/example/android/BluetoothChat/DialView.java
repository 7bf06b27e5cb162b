/*
 * Draws a dashboard onto a SurfaceView from its own thread: a scaled background, text readouts, a
 * temperature bar, a voltage-coloured energy bar, three buttons and a rotating pointer.
 * surfaceCreated decodes and scales every bitmap, works out where the background sits, starts the
 * drawing thread and builds the touch rectangles. surfaceDestroyed stops that loop and waits for
 * the thread. Readings are stored as strings by the setters and read by the drawing thread on
 * every frame, about one each 50 ms. Button touches, and every second frame, are reported to the
 * Handler given to the constructor as Messages with fixed what codes.
 */
package com.example.android.BluetoothChat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.text.DecimalFormat;

/**
 * The view is itself the Runnable, so the drawing thread works directly on these fields.
 */
public class DialView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {
	/**
	 * Each Small bitmap is a 0.8 copy of its button, drawn while that button is held down.
	 */
	private Bitmap settingBmp,settingBmpSmall,labaBmp,labaBmpSmall,connectBmp,connectBmpSmall;

	private Bitmap backgroundBmp, pointerBmp;

	private Bitmap energyyellowBmp;
	private Bitmap energygreenBmp;
	private Bitmap energyredBmp;
	/**
	 * Set on every frame to one of the three energy bitmaps, according to the voltage.
	 */
	private Bitmap energyBmp;// current choose 

	/**
	 * The three button rectangles are in view coordinates and are built in surfaceCreated.
	 */
	private Rect settingBmpRect,labaBmpRect,connectBmpRect,bgRect;
	
	/**
	 * Shared by myDraw and drawBigDial. It is only usable between lockCanvas and
	 * unlockCanvasAndPost on the drawing thread.
	 */
	private Canvas canvas;

	private SurfaceHolder holder;

	/**
	 * volatile, so the drawing thread sees the false written by surfaceDestroyed on another
	 * thread.
	 */
	private volatile boolean flag;

	private boolean showCurrent = false;

	/**
	 * run overwrites this on every frame, so a value given to setBigDialDegrees lasts at most one
	 * frame.
	 */
	public int dialDegrees = 0; // bigdial degrees

	private String percentageText = "";

	private String mTips = "Hey!Diablo.";


	/**
	 * Readings are decimal strings. The "0.000" defaults have enough digits after the point for
	 * each cut that drawBigDial makes.
	 */
	private String mRunAll = "0.000";

	private String mRunNow = "0.000";

	private String mSpeed = "0.000";

	private String mVoltage = "0.000";

	private String mTem = "0.000";
	
	private String mCurrent = "0.000";

	private Paint paint;

	private Thread thread;

	Rect src; // 求出所绘制的Bitmap对象的区域，即我们要绘制那周区域的像素

	Rect dst; // 得到要绘制到什么位置，以及绘制的大小

	private int SurfaceViewW, SurfaceViewH; // 屏幕的宽高，为全屏绘制做参考
    private float bgscale;// 背景图片压缩率
	
	private int titleBarHeight;

	private int bgW, bgH, bgBaseX, bgBaseY; // scaled background size and its drawing offset
    
	private DecimalFormat myFormatter = new DecimalFormat("##.####");
    
	private final Handler mHandler;
	 
	public DialView(Context context, Handler handler) {
		super(context);
		holder = this.getHolder();
		holder.addCallback(this);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.YELLOW);
		paint.setTextSize(15);
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		mHandler = handler;

	}
	/**
	 * button status
	 */
	private boolean labaPress = false;
	private boolean connectPress = false;
	private boolean settingPress = false;
    private int mChatServiceState=0;
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceCreatedTimes++;
		settingBmp = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.setting);
		labaBmp = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.laba);
		connectBmp = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.connect);
		backgroundBmp = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.background);
		pointerBmp = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.ponter);
		energyyellowBmp = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.energyyellow);
		energygreenBmp = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.energygreen);
		energyredBmp = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.energyred);
		
		// Twenty pixels are taken off the view height, so the background is fitted to a slightly
		// shorter area than the view.
		SurfaceViewH = this.getHeight()-20;
		SurfaceViewW = this.getWidth();
		float SurfaceViewRatio =(float) SurfaceViewW/ SurfaceViewH;
		float bgRatio =  backgroundBmp.getWidth()/(float)backgroundBmp.getHeight();

		// The background is scaled to fit while keeping its aspect ratio. A view wider than the
		// image is limited by height, otherwise by width. For a 480x780 drawing area and a
		// 600x1000 image, 0.615 > 0.6, so the scale is 780/1000 = 0.78.
		if(SurfaceViewRatio>bgRatio)
			bgscale = SurfaceViewH/(float)backgroundBmp.getHeight();
		else
			bgscale = SurfaceViewW / (float)backgroundBmp.getWidth();

		// The background, icons, pointer and energy bars all use the same scale, so they stay in
		// proportion to one another.
		Matrix matrixBigDial =new Matrix();
		matrixBigDial.postScale(bgscale, bgscale);
		settingBmp = Bitmap.createBitmap(settingBmp, 0, 0, settingBmp.getWidth(),
				settingBmp.getHeight(), matrixBigDial, true);
		labaBmp = Bitmap.createBitmap(labaBmp, 0, 0, labaBmp.getWidth(),
				labaBmp.getHeight(), matrixBigDial, true);
		connectBmp = Bitmap.createBitmap(connectBmp, 0, 0, connectBmp.getWidth(),
				connectBmp.getHeight(), matrixBigDial, true);
		pointerBmp = Bitmap.createBitmap(pointerBmp, 0, 0, pointerBmp.getWidth(),
				pointerBmp.getHeight(), matrixBigDial, true);
		backgroundBmp = Bitmap.createBitmap(backgroundBmp, 0, 0,
				backgroundBmp.getWidth(), backgroundBmp.getHeight(), matrixBigDial,
				true);
		energyyellowBmp = Bitmap.createBitmap(energyyellowBmp, 0, 0, energyyellowBmp.getWidth(),
				energyyellowBmp.getHeight(), matrixBigDial, true);
		energygreenBmp = Bitmap.createBitmap(energygreenBmp, 0, 0, energygreenBmp.getWidth(),
				energygreenBmp.getHeight(), matrixBigDial, true);
		energyredBmp = Bitmap.createBitmap(energyredBmp, 0, 0, energyredBmp.getWidth(),
				energyredBmp.getHeight(), matrixBigDial, true);
		
		// The pressed copies are made from the icons after scaling, so each ends up at bgscale
		// times 0.8.
		Matrix matrixSmall =new Matrix(); 	
		matrixSmall.postScale(0.8f,0.8f);
		settingBmpSmall = Bitmap.createBitmap(settingBmp, 0, 0, settingBmp.getWidth(),
				settingBmp.getHeight(), matrixSmall, true);
		labaBmpSmall = Bitmap.createBitmap(labaBmp, 0, 0, labaBmp.getWidth(),
				labaBmp.getHeight(), matrixSmall, true);
		connectBmpSmall = Bitmap.createBitmap(connectBmp, 0, 0, connectBmp.getWidth(),
				connectBmp.getHeight(), matrixSmall, true);

		// All later positions are fractions of this scaled size, plus the bgBaseX/bgBaseY offset.
		bgW = backgroundBmp.getWidth();
		bgH = backgroundBmp.getHeight();
		
		// A scaled width within 3 pixels of the view width means the fit was set by width, so the
		// image is centred vertically. Otherwise it is centred horizontally. For 480 wide and a
		// 600x1000 image at 0.78, bgW is 468 and the difference is 12, so bgBaseX = 6 and bgBaseY
		// = 0.
		int dtemp = SurfaceViewW - bgW;
		if (dtemp<0) //负数求补
		{
			dtemp =-dtemp; 
		}
			if (dtemp<3) 
			{
				bgBaseX = 0;
				bgBaseY= (SurfaceViewH - bgH)/2;
			}
			else
			{
				bgBaseX = (SurfaceViewW - bgW)/2;
				bgBaseY= 0;
			}

		// flag must be true before the thread starts, or run() exits immediately. surfaceDestroyed
		// clears it to end the loop and waits for the thread to end.
		flag = true;
		thread = new Thread(this);
		thread.start();

		// The touch rectangles use the icon width for their height as well, so they are square.
		// They are moved by bgBaseX/bgBaseY, as drawBigDial draws the buttons, so touches line up
		// with the drawn buttons wherever the background is drawn.
		settingBmpRect = new Rect(bgW/6-settingBmp.getWidth()/2, (int)(bgH*0.88),
				bgW/6+settingBmp.getWidth()/2,(int) (bgH*0.88+settingBmp.getWidth()));
		connectBmpRect = new Rect(bgW/2-connectBmp.getWidth()/2,(int)(bgH*0.88),
				bgW/2+connectBmp.getWidth()/2, (int) (bgH*0.88+connectBmp.getWidth()));
		labaBmpRect = new Rect(bgW-bgW/6-labaBmp.getWidth()/2, (int)(bgH*0.88),
				bgW-bgW/6+labaBmp.getWidth()/2, (int) (bgH*0.88+labaBmp.getWidth()));
		settingBmpRect.offset(bgBaseX, bgBaseY);
		connectBmpRect.offset(bgBaseX, bgBaseY);
		labaBmpRect.offset(bgBaseX, bgBaseY);

	}

	int surfaceCreatedTimes = 0;

	public void viewCreated() {
	}

	/**
	 * lockCanvas can return null when no surface is ready. drawColor then throws, the catch prints
	 * it, and the finally skips the unlock. Any other exception while drawing still posts the
	 * partly drawn frame.
	 */
	public void myDraw() {
		try {
			canvas = holder.lockCanvas(bgRect);
			canvas.drawColor(Color.BLACK);
			drawBigDial();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null)
				holder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * Every position here is a fraction of bgW/bgH plus the base offset, so the layout follows the
	 * scaled background. It must run while canvas is locked.
	 */
	public void drawBigDial() {
        //background
		canvas.drawBitmap(backgroundBmp, bgBaseX, bgBaseY, paint);
  
		//speed show
		paint.setTextSize(30);
		// The large readout shows either the current or the speed, and keeps one digit after the
		// point: "12.345" becomes "12.3". A string with no digit after its point throws, and
		// myDraw catches it, so the rest of this frame is not drawn.
		if(showCurrent)
			canvas.drawText(mCurrent.substring(0, (mCurrent.indexOf(".")+2)),(int) (bgW*0.434) + bgBaseX, (int) (bgH*0.262)+ bgBaseY, paint);
		else	
			canvas.drawText(mSpeed.substring(0, (mSpeed.indexOf(".")+2)),(int) (bgW*0.434) + bgBaseX, (int) (bgH*0.262)+ bgBaseY, paint);
		
		// RunNow keeps three digits after the point and RunAll keeps two.
		paint.setTextSize(14);
		canvas.drawText(mRunNow.substring(0, (mRunNow.indexOf(".")+4)),(int) (bgW*0.430) + bgBaseX, (int) (bgH*0.442)+ bgBaseY, paint);
		paint.setTextSize(16);
		canvas.drawText(mRunAll.substring(0, (mRunAll.indexOf(".")+3)),(int) (bgW*0.430) + bgBaseX, (int) (bgH*0.491)+ bgBaseY, paint);
		//EngineTemperature	mTem
		paint.setColor(Color.RED);
		// A temperature that is not a number throws here and is caught in myDraw. The steps are 5
		// degrees apart, from above 30 to above 90, and each moves the top of the bar 0.006 of the
		// height. For 72, the >70 branch gives 0.691, so the bar spans 0.691 to 0.750 of bgH.
		double temValue = Double.parseDouble(mTem);
		if (temValue>90)
			showTemH=0.667;
		else if(temValue>85)
			showTemH=0.673;
		else if(temValue>80)
			showTemH=0.679;
		else if(temValue>75)
			showTemH=0.685;
		else if(temValue>70)
			showTemH=0.691;
		else if(temValue>65)
			showTemH=0.697;
		else if(temValue>60)
			showTemH=0.703;
		else if(temValue>55)
			showTemH=0.709;
		else if(temValue>50)
			showTemH=0.715;
		else if(temValue>45)
			showTemH=0.721;
		else if(temValue>40)
			showTemH=0.727;
		else if(temValue>35)
			showTemH=0.733;
		else if(temValue>30)
			showTemH=0.739;
		else showTemH=0.745;
		// Keeps the top between 0.667 and 0.745. Every branch above already gives a value in that
		// range.
		if(showTemH>0.745)
			showTemH=0.745;
		else if (showTemH<0.667)
			showTemH=0.667;
		canvas.drawRect((float) (bgW*0.11) + bgBaseX, (float) (bgH*showTemH) + bgBaseY,
				(float) (bgW*0.14) + bgBaseX, (float) (bgH*0.750) + bgBaseY, paint);

		//energy show
		double voltageValue = Double.parseDouble(mVoltage);
		// Voltage is bucketed in 1 volt steps from above 54 to above 64, each worth 0.012 of the
		// height. Above 59 the bar is green, above 56 yellow, otherwise red. For example, 60.5
		// gives 0.709 in green.
		if (voltageValue>64)
		{
			showEnergyH=0.661;
			energyBmp = energygreenBmp;
		}
		else if (voltageValue>63)
		{
			showEnergyH=0.673;
			energyBmp = energygreenBmp;
		}
		else if(voltageValue>62)
		{
			showEnergyH=0.685;
			energyBmp = energygreenBmp;
		}
		else if(voltageValue>61)
		{
			showEnergyH=0.697;
			energyBmp = energygreenBmp;	
		}
		else if(voltageValue>60)
		{
			showEnergyH=0.709;
			energyBmp = energygreenBmp;		
		}
		else if(voltageValue>59)
		{
			showEnergyH=0.721;	
			energyBmp = energygreenBmp;
		}
		else if(voltageValue>58)
		{
			showEnergyH=0.733;
			energyBmp = energyyellowBmp;
		}
		else if(voltageValue>57)
		{
			showEnergyH=0.745;
			energyBmp = energyyellowBmp;
		}
		else if(voltageValue>56)
		{
			showEnergyH=0.757;
			energyBmp = energyyellowBmp;		
		}
		else if(voltageValue>55)
		{
			showEnergyH=0.769;
			energyBmp = energyredBmp;
		}
		else if(voltageValue>54)
		{
			showEnergyH=0.781;
			energyBmp = energyredBmp;
		}
		else
		{
			showEnergyH=0.793;
			energyBmp = energyredBmp;
		}
		// Keeps the energy top between 0.661 and 0.793, the range the branches above produce.
		if(showEnergyH>0.793)	
			showEnergyH=0.793;
		else if(showEnergyH<0.661)
			showEnergyH=0.661;

		// src takes the whole bitmap and dst runs from showEnergyH down to 0.805, so the bitmap is
		// stretched to the bar height rather than cropped. At 0.709 the bar is 0.096 of bgH tall.
		src = new Rect(0, 0, energyBmp.getWidth(), energyBmp.getHeight()); // 设置绘制的大小
		dst = new Rect((int) (bgW*0.814)+bgBaseX, (int) (bgH*showEnergyH)+bgBaseY,
				(int) (bgW*0.932)+bgBaseX, (int) (bgH*0.805)+bgBaseY);
		canvas.drawBitmap(energyBmp, src, dst, paint);			
		
		//EngineTemperAture show
		paint.setColor(Color.YELLOW);
		paint.setTextSize(12);
		canvas.drawText(mTem.substring(0, (mTem.indexOf(".")+2)),(int)(bgW*0.093) + bgBaseX, (int) (bgH*0.787)+ bgBaseY, paint);

		//EnergyVoltage show
		paint.setTextSize(12);
		canvas.drawText(mVoltage.substring(0, (mVoltage.indexOf(".")+2)),(int)(bgW*0.840) + bgBaseX, (int) (bgH*0.787)+ bgBaseY, paint);
		
		//TipsShow
		paint.setTextSize(12);
		// Tips wrap into rows of 12 characters, each row 15 pixels below the last. Past 24
		// characters, the third row holds everything from index 24 on. So 30 characters give rows
		// 0–11, 12–23 and 24–29.
		if(mTips.length()>24)
		{
			mTipsTemp = mTips.substring(24, mTips.length());
			canvas.drawText(mTipsTemp, (int)(bgW*0.29)+ bgBaseX, (int) (bgH*0.731)+30+ bgBaseY, paint);
			mTipsTemp = mTips.substring(12, 24);
			canvas.drawText(mTipsTemp, (int)(bgW*0.29)+ bgBaseX, (int) (bgH*0.731)+15+ bgBaseY, paint);		
			mTipsTemp = mTips.substring(0, 12);
			canvas.drawText(mTipsTemp, (int)(bgW*0.29)+ bgBaseX, (int) (bgH*0.731)+ bgBaseY, paint);		
		}
		else if(mTips.length()>12)
		{
			mTipsTemp = mTips.substring(12, mTips.length());
			canvas.drawText(mTipsTemp, (int)(bgW*0.29)+ bgBaseX, (int) (bgH*0.731)+15+ bgBaseY, paint);		
			mTipsTemp = mTips.substring(0, 12);
			canvas.drawText(mTipsTemp, (int)(bgW*0.29)+ bgBaseX, (int) (bgH*0.731)+ bgBaseY, paint);	
		}
		else{
		mTipsTemp = mTips;
		canvas.drawText(mTipsTemp, (int)(bgW*0.290) + bgBaseX, (int) (bgH*0.731)+ bgBaseY, paint); }
	
		//bitmaButtons
		if(settingPress)
			canvas.drawBitmap(settingBmpSmall,(int) ((bgW*0.1666) - (settingBmpSmall.getWidth() / 2))+ bgBaseX,(int) ((bgH*0.907) - (settingBmpSmall.getHeight() / 2))+ bgBaseY, null);
		else
			canvas.drawBitmap(settingBmp,(int) ((bgW*0.1666) - (settingBmp.getWidth() / 2))+ bgBaseX,(int) ((bgH*0.907) - (settingBmp.getHeight() / 2))+ bgBaseY, null);
		if(connectPress)
			canvas.drawBitmap(connectBmpSmall,(int) ((bgW*0.500) - (connectBmpSmall.getWidth() / 2))+ bgBaseX,(int) ((bgH*0.907) - (connectBmpSmall.getHeight() / 2))+ bgBaseY, null);
		else
			canvas.drawBitmap(connectBmp,(int) ((bgW*0.500) - (connectBmp.getWidth() / 2))+ bgBaseX,(int) ((bgH*0.907) - (connectBmp.getHeight() / 2))+ bgBaseY, null);
		if(labaPress)
			canvas.drawBitmap(labaBmpSmall,(int) ((bgW*0.844) - (labaBmpSmall.getWidth() / 2))+ bgBaseX,(int) ((bgH*0.907) - (labaBmpSmall.getHeight() / 2))+ bgBaseY, null);
		else
			canvas.drawBitmap(labaBmp,(int) ((bgW*0.844) - (labaBmp.getWidth() / 2))+ bgBaseX,(int) ((bgH*0.907) - (labaBmp.getHeight() / 2))+ bgBaseY, null);
		
	    //pointer	
		canvas.save(); // 保存矩阵区域
		canvas.rotate(dialDegrees, bgBaseX+(pointerBmp.getWidth() / 2), bgBaseY+(pointerBmp.getHeight() / 2));
		canvas.drawBitmap(pointerBmp, bgBaseX, bgBaseY, paint);
		canvas.restore(); // 恢复Canvas区域
	}
	
	/**
	 * Kept across frames by run: the raw target angle, its smoothed value, and the toggle for
	 * every second frame.
	 */
	double speedTemp=0;
	double smoothedDegrees=0;
	int hz10=0;
	@Override
	public void run() {

		while (flag) {
			long start = System.currentTimeMillis();
			myDraw();
			// Speed times 6.545 gives the target angle. The sign is dropped, so negative speeds
			// turn the pointer the same way. Unlike the other readings, this parse is outside
			// myDraw's try, so a speed that does not parse ends the drawing thread.
			speedTemp=Double.parseDouble(mSpeed)*6.545;
			if (speedTemp<0)
				speedTemp=-speedTemp;
			// smooth the pointer movement
			smoothedDegrees=smoothedDegrees*0.9+speedTemp*0.1;
			// Each frame moves 10% of the remaining way. From 0 toward 100 that gives 10, 19,
			// 27.1…, and it takes about 22 frames (about 1.1 s) to reach 90.
			dialDegrees=(int)(smoothedDegrees);
			// notify the handler every second frame
		    if (hz10==0)
		    {
		    	// hz10 flips every frame, so the message with what 6 goes out about every 100 ms.
		    	hz10=1;
			 	Message msg = new Message();
			 	msg.what = 6;
		         mHandler.sendMessage(msg);
		    }
		    else hz10=0;

			long end = System.currentTimeMillis();
			try {
				// Sleeps only for what is left of 50 ms. A 12 ms frame sleeps 38 ms, and a frame
				// over 50 ms starts the next one at once.
				if (end - start < 50) // keep a frame time of about 50 ms
				{
					Thread.sleep(50 - (end - start));
				}
			} catch (Exception err) {
				err.printStackTrace();
			}
		}

	}
	
	// 设置触摸区域的类属性声明
	float TouchX;
	float TouchY;

	/**
	 * Each rectangle is tested on its own. Down marks the button pressed; up clears it and sends
	 * what 7 or 8. The third button sends what 9 on down instead. Move events fall through the
	 * switches. Returning true keeps the rest of the gesture coming to this view.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 取得Touch事件的位置坐标
		if (settingBmpRect.contains((int) event.getX(), (int) event.getY())) {
			TouchX = event.getX();
			TouchY = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 按下时做的事件
				settingPress =true;
				break;
			case MotionEvent.ACTION_UP:
				// 放开时做的事件
				settingPress =false;
				// pass the work to the handler
				 	Message msg = new Message();
				 	msg.what = 7;
			         mHandler.sendMessage(msg);
				break;
			}
		}

		if (connectBmpRect.contains((int) event.getX(), (int) event.getY())) {
			TouchX = event.getX();
			TouchY = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 按下时做的事件
				connectPress =true;
				break;
			case MotionEvent.ACTION_UP:
				// 放开时做的事件
				connectPress =false;
				// pass the work to the handler
				 	Message msg = new Message();
				 	msg.what = 8;
			         mHandler.sendMessage(msg);
				break;
			}
		}

		if (labaBmpRect.contains((int) event.getX(), (int) event.getY())) {
			TouchX = event.getX();
			TouchY = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 按下时做的事件
				labaPress = true;
				// pass the work to the handler
				 	Message msg = new Message();
				 	msg.what = 9;
			         mHandler.sendMessage(msg);

				break;
			case MotionEvent.ACTION_UP:
				// 放开时做的事件
				labaPress = false;
				break;
			}
		}
		// An up anywhere clears all three pressed states. So a finger that slides off a button and
		// is lifted outside it removes the highlight without sending a message.
		if(event.getAction()==MotionEvent.ACTION_UP)
		{
			labaPress = false;
			connectPress =false;
			settingPress =false;
		}

		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	/**
	 * Clearing flag ends the loop after the frame in progress. If the join is interrupted, the
	 * exception is printed and the method returns without waiting.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		flag = false;
		try {
			thread.join(); // no frame may draw on the surface once this returns
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public int getBigDialDegrees() {
		return dialDegrees;
	}

	public void setBigDialDegrees(int bigDialDegrees) {
		this.dialDegrees = bigDialDegrees;
	}

	public String getPercentageText() {
		return percentageText;
	}

	public void setPercentageText(String percentageText) {
		this.percentageText = percentageText;
	}
	/**
	 * drawBigDial splits long tips across up to three rows.
	 */
	public void setTips(String tip) {
		mTips = tip;
	}
	String mTipsTemp="0";

	public void setSpeed(String speed) {
		mSpeed = speed;
	}

	public void setRunAll(String runall) {
		mRunAll = runall;
	}

	public void setRunNow(String runnow) {
		mRunNow = runnow;
	}

	/**
	 * Voltage and temperature are parsed inside drawBigDial. A value that is not a number is
	 * caught in myDraw, so that frame stops early.
	 */
	public void setVoltage(String voltage) {
		mVoltage = voltage;
	}

	public void setTem(String tem) {
		mTem = tem;
	}
	public void setCurrent(String current) {
		mCurrent = current;
	}

	public void setTitleBarHeight(int titlebarheight) {
		titleBarHeight = titlebarheight;
	}

	/**
	 * These hold the last bar tops computed. The 0.7 starting values are replaced on the first
	 * frame.
	 */
	double showTemH=0.7;

	double showEnergyH=0.7;

	/**
	 * True shows the current in the large readout, false shows the speed.
	 */
	public void setShowCurrent(boolean current) {
		showCurrent = current;
	}

	public void setmChatServiceState(int mState) {
		mChatServiceState=mState;
	}

}
