/*
 * Shows a native alert dialog for the game engine and reports which button was tapped to native
 * code through onClickCallback. The constructor caches the current Cocos2dxActivity in a static
 * field that all instances share. showAlertView then builds and shows the dialog on that
 * activity's UI thread.
 */
package co.jp.evsanor;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AlertViewAndroid {

	private static Cocos2dxActivity cocos2dxActivity;

	public AlertViewAndroid(){
		cocos2dxActivity = (Cocos2dxActivity)Cocos2dxActivity.getContext();
	}

	public static Object createInstance(){
		return new AlertViewAndroid();
	}

	public void showAlertView(final String title, final String message, final int buttonCount, final String positiveTitle, final String negativeTitle, final int id){
		cocos2dxActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(cocos2dxActivity);
				alertDialogBuilder.setTitle(title);
				alertDialogBuilder.setMessage(message);

				// Index 0 always reports the button labelled positiveTitle, and index 1 the one
				// labelled negativeTitle. With buttonCount 2, positiveTitle sits in the negative
				// slot but still sends 0. With buttonCount 1 or less, only a positiveTitle button
				// exists.
				if(buttonCount > 1) {
					//2つ以上の場合、positiveとnegativeを逆にする
					alertDialogBuilder.setPositiveButton(negativeTitle, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AlertViewAndroid.onClickCallback(1, id);
						}
					});
					alertDialogBuilder.setNegativeButton(positiveTitle, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AlertViewAndroid.onClickCallback(0, id);
						}
					});
				}else{
					alertDialogBuilder.setPositiveButton(positiveTitle, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AlertViewAndroid.onClickCallback(0, id);
						}
					});
				}
				alertDialogBuilder.setCancelable(false);

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.setCanceledOnTouchOutside(false);
				alertDialog.show();
			}
		});

	}

	public static native void onClickCallback(int index, int id);
}
