package com.module.cc.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.framework.component.interfaces.NoDoubleClickListener;
import com.framework.component.ui.dailog.AlertDialog;
import com.framework.utils.ConvertUtil;
import com.framework.utils.PermissionUtil;
import com.framework.utils.ToastUtil;
import com.framework.utils.ViewUtil;
import com.framework.utils.statusbar.SystemBarTintAdjustManager;
import com.main.app.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拍照
 */
public class TakePhotoActivity extends Activity{

	public static final String PHOTO_TAG = "imageUri";
	/**
	 * Reported instead of RESULT_OK, so callers must test for this value; finishing without
	 * setResult leaves the default RESULT_CANCELED.
	 */
	public static final int RESULT_CODE = 1000;
	/**
	 * Request codes that onActivityResult uses to tell a camera shot from a gallery pick.
	 */
	private static final int TAKE_PHOTO = 1132;
	private static final int TAKE_PHOTO_CHOOSE = 1133;
	private ImageView iv_gap; // 上面的空隙,用于点击取消
	private String fileName; 	// image文件名称
	private String file_uri =""; // image的url地址
	private String path; // 图片存储路径

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cc_common_take_photo_activity);

	// 状态栏
		SystemBarTintAdjustManager.getInstance().setActivity(this).setStatusBar(com.common.R.color.transparent, true);

		// path ends with a slash, so path + fileName is the full file path, e.g. "/sdcard/pkg/" +
		// "123.jpg".
		path = ViewUtil.getSdCardPath() + "/" + getApplicationInfo().packageName + "/";
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// One name per activity instance, so the camera output and a gallery copy both target the
		// same file.
		fileName = System.currentTimeMillis() + ".jpg";
		file_uri = "file://" + path + fileName;

		iv_gap = (ImageView) findViewById(R.id.iv_gap);
		iv_gap.setOnClickListener(new NoDoubleClickListener() {
			@Override
			public void onNoDoubleClick(View v) {
				close();
			}
		});

	}

	/**
	 * 获取完照片后调整字节
	 */
	private void saveFile() {
		// Runs on a worker thread so the polling sleeps and bitmap work stay off the main thread;
		// only the toast and the result go back through runOnUiThread.
		new Thread(new Runnable() {
					@Override
					public void run() {
						boolean exist = false;
						// The camera app may still be writing, so the file is polled up to six
						// times at 500 ms, about three seconds, before giving up.
						for (int i = 0; i < 6; i++) {
							if (new File(path).exists() && new File(path + fileName).exists()) {
								exist = true;
								break;
							}
							try {
								Thread.sleep(500);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						// setResult is not called here, so the caller sees RESULT_CANCELED after
						// the toast.
						if (!exist) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ToastUtil.show(TakePhotoActivity.this, "图片保存失败");
									finish();
								}
							});
						} else {
							int degree = ConvertUtil.getBitmapDegree(path + fileName);
							Bitmap rotaBitmap = ConvertUtil.getCompressedBmp(path + fileName);
							// Rotation is applied only for a positive degree; saveBitmap then
							// overwrites the original file with the compressed, upright bitmap.
							if(degree > 0) {
								rotaBitmap = ConvertUtil.rotateBitmapByDegree(rotaBitmap, degree);
							}
							ConvertUtil.saveBitmap(path + fileName, rotaBitmap);

							if (null != rotaBitmap){
								rotaBitmap.recycle();
							}

							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Intent i = new Intent();
									i.putExtra(PHOTO_TAG, file_uri);
									setResult(RESULT_CODE, i);
									finish();
								}
							});
						}
					}
				}).start();
	}

	// 拍照或选图返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case TAKE_PHOTO: // 拍照返回
				// 等待图片文件写入后再压缩保存
				saveFile();
				// Returns so the shared result code below does not finish the activity before
				// saveFile's thread has written the file.
				return;

			case TAKE_PHOTO_CHOOSE:
				if (checkSD()) {

					// The picked image is resolved to a path and compressed into path + fileName,
					// so file_uri names the app's own copy rather than the gallery file.
					String choosePath = ConvertUtil.getPath(this, data.getData());
					if(new File(choosePath).exists()) {
						try {
							Thread.sleep(500);
						}catch (Exception e){
							e.printStackTrace();
						}
						Bitmap bmp = ConvertUtil.getCompressedBmp(choosePath);
						ConvertUtil.saveBitmap(path + fileName, bmp);
						if (null != bmp){
							bmp.recycle();
						}
					}
				} else {
					// checkSD has already shown a toast; the activity stays open with no result.
					return;
				}
			default:
			}
			// Reached by every request code with RESULT_OK except TAKE_PHOTO, whose result is set
			// by saveFile.
			Intent i = new Intent();
			i.putExtra(PHOTO_TAG, file_uri);
			setResult(RESULT_CODE, i);
			finish();
		} else {
			finish();
		}
	}

	/**
	 * 打开系统相机
	 */
	public void camera(View btn) {
		// 调用android的相机
		if(PermissionUtil.isCamareAviable(this)) {
			// Camera permission is checked first, then storage; a missing permission goes to the
			// settings dialog in the else branch.
			if (checkSD()) {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

				// 指定拍照输出位置
			    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path + fileName)));

				try {
					// A missing camera app is caught here with a toast; the catch below instead
					// offers the app's settings page.
					if (intent.resolveActivity(getPackageManager()) == null) {
						ToastUtil.show(this, "无法打开系统相机");
					} else {
						startActivityForResult(intent, TAKE_PHOTO);// 采用ForResult打开
					}
				} catch (ActivityNotFoundException exception) {
					// 跳到权限手动开启
					new AlertDialog(this).builder()
							.setCancelable(false)
							.setMsg("请设置相机权限")
							.setPositiveBold()
							.setPositiveButton("去设置", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Uri packageURI = Uri.parse("package:" + getPackageName());
									Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
									startActivity(i);
								}
							})
							.setNegativeButton("取消", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									
								}
							}).show();
				}
			}
		}else{
			// Without camera permission, offers the app's system details page; the negative button
			// only dismisses the dialog.
			new AlertDialog(this).builder()
					.setCancelable(false)
					.setMsg("请设置相机权限")
					.setPositiveBold()
					.setPositiveButton("设置", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Uri packageURI = Uri.parse("package:" + getPackageName());
							Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
							startActivity(i);
						}
					})
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
						}
					}).show();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives only touches that no view consumed, so a press outside
		// the buttons finishes without close()'s exit animation.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			finish();
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 判断存储卡是否存在
	 */
	private boolean checkSD() {
		// Any state other than MEDIA_MOUNTED, including read-only, counts as missing; callers
		// simply return on false.
		String state = Environment.getExternalStorageState();
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			ToastUtil.show(this,"SD卡不存在！");
			return false;
		} else {
			return true;
		}

	}

	/**
	 * 从系统相册进入
	 */
	public void selectPhoto(View btn) {
		try {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			// 按系统版本选择 ACTION_GET_CONTENT 或 ACTION_OPEN_DOCUMENT
			 if (intent.resolveActivity(getPackageManager()) == null) {
				 ToastUtil.show(this,"无法打开系统相册");
			 } else {
			    // ACTION_OPEN_DOCUMENT exists from API 19; older systems use ACTION_GET_CONTENT.
			    if (Build.VERSION.SDK_INT < 19) { 
			   	intent.setAction(Intent.ACTION_GET_CONTENT);
			    } else {
			       intent.setAction(Intent.ACTION_OPEN_DOCUMENT); 
			    } 
			    startActivityForResult(intent, TAKE_PHOTO_CHOOSE);// 采用ForResult打开
			}
		} catch (ActivityNotFoundException exception) {
			ToastUtil.show(this,"无法打开系统相册");
		}

	}

	/**
	 * 取消
	 */
	public void cancel(View btn) {
		close();
	}

	private void close() {
		finish();
		// Called right after finish so the bottom_in and bottom_out animations apply to this exit.
		this.overridePendingTransition(com.common.R.animator.bottom_in, com.common.R.animator.bottom_out);
	}

	/**
	 * 压缩图片
	 */
	public Bitmap compressInputStream(ContentResolver cr, Uri uri) throws IOException {
		InputStream in = cr.openInputStream(uri);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the size; the stream is reopened below because this decode
		// consumed it.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in, null, options);
		in.close();

		int i = 0;
		Bitmap bitmap = null;
		while (true) {
			// Finds the smallest shift i at which both sides fit on screen. For example, a
			// 4000x3000 image on a 1080x1920 screen fails at i = 0 and 1 and passes at i = 2
			// (1000x750), giving inSampleSize 4.
			if ((options.outWidth >> i <= ViewUtil.getScreenWidth(this))
					&& (options.outHeight >> i <= ViewUtil.getScreenHeight(this))) {
				in = cr.openInputStream(uri);
				// 按2的幂缩小宽高，直到不超过屏幕尺寸
				options.inSampleSize = (int) Math.pow(2.0D, i);
				options.inJustDecodeBounds = false;
				bitmap = BitmapFactory.decodeStream(in, null, options);
				in.close();
				break;
			}
			i += 1;
		}
		return bitmap;
	}

	/**
	 * 保存图片
	 */
	public void makeRootDirectory(String dirName, String path, Bitmap bitmap) {
		FileOutputStream out = null;
		try {
			// The path parameter is a file name inside dirName on external storage and hides the
			// path field.
			File dir = new File(android.os.Environment.getExternalStorageDirectory().getPath() + "/" + dirName + "/");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			File file = new File(dir, path);// 创建图片文件
			// createNewFile returns false for an existing file, but FileOutputStream then
			// truncates it anyway.
			file.createNewFile();
			out = new FileOutputStream(file);
			int imgWidth = bitmap.getWidth();
			int imgHeight = bitmap.getHeight();
			// Wider images are scaled to the screen width keeping the aspect ratio, so 2160x1440
			// on a 1080-wide screen becomes 1080x720. Multiplying before dividing keeps integer
			// precision.
			if (imgWidth > ViewUtil.getScreenWidth(this)) {// 图片宽度如果大于指定的宽度，按比例压缩
				imgHeight = (ViewUtil.getScreenWidth(this) * imgHeight / imgWidth);
				bitmap = Bitmap.createScaledBitmap(bitmap, ViewUtil.getScreenWidth(this), imgHeight, false);
			}

			// JPEG quality 80 is applied whether or not the image was scaled.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);// 把数据写入文件
			out.flush();
			out.close();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
