/*
 * Reads a FastCovid form from its intent extra and builds the text of a FASTCOVID code from it.
 * ZXing renders that text as a QR bit matrix, which is copied pixel by pixel into a bitmap shown
 * in the image view. newInstance builds the intent that carries the form under EXTRA_FASTCOVID,
 * which onCreate reads back.
 */
package fr.raldario.thuitpat.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import fr.raldario.thuitpat.R;
import fr.raldario.thuitpat.bean.FastCovid;
import fr.raldario.thuitpat.qrcode.FASTCOVID;

/**
 * Shows the COVID test form as a QR code, to be read at the lab.
 */
public class QrCodeActivity extends AppCompatActivity {

	public static final String EXTRA_FASTCOVID = "fr.raldario.thuitpat.activities.QrCodeActivity.fastCovid";
	/**
	 * Width and height in pixels asked of the encoder; the bitmap then takes the matrix's own
	 * dimensions.
	 */
	private static final int QR_CODE_SIZE = 512;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_qr_code);

		FastCovid fastCovid = (FastCovid) this.getIntent().getSerializableExtra(EXTRA_FASTCOVID);
		try {
			BitMatrix matrix = new QRCodeWriter().encode(new FASTCOVID(fastCovid).getDisplayResult(), BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE);
			Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
			// Set modules become black pixels and the rest white, so a reader sees dark on light.
			for (int x = 0; x < matrix.getWidth(); x++) {
				for (int y = 0; y < matrix.getHeight(); y++) {
					bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
				}
			}
			ImageView image = this.findViewById(R.id.qr_code_image);
			image.setImageBitmap(bitmap);
		} catch (WriterException e) {
			Log.e("QrCodeActivity", "Impossible de générer le QR code", e);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}

	public static Intent newInstance(Context context, FastCovid fastCovid) {
		Intent intent = new Intent(context, QrCodeActivity.class);
		intent.putExtra(EXTRA_FASTCOVID, fastCovid);
		return intent;
	}

}
