/*
 * Goes from the FASTCOVID button through both forms to QrCodeActivity. It reads the shown bitmap
 * back with ZXing's QRCodeReader and compares the decoded text with the whole expected string.
 */
package fr.raldario.thuitpat.activities;

import static fr.raldario.thuitpat.activities.Screens.valid;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import fr.raldario.thuitpat.R;
import fr.raldario.thuitpat.activities.fastcovid.FastCovidActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

	@Test
	public void shownCodeHoldsThePatientAndTheForm() throws Exception {
		PatientActivity patient = Screens.patient(R.id.home_button_fastcovid).get();
		Screens.fillPatient(patient);
		valid(patient).performClick();
		FastCovidActivity form = Screens.next(patient, FastCovidActivity.class).get();
		Screens.type(form, R.id.fastcovid_temp_address_zipcode, "13001");
		Screens.type(form, R.id.fastcovid_campaign_number_input, "CAMP-42");
		valid(form).performClick();
		QrCodeActivity qrCode = Screens.next(form, QrCodeActivity.class).get();

		Bitmap bitmap = ((BitmapDrawable) ((ImageView) qrCode.findViewById(R.id.qr_code_image)).getDrawable()).getBitmap();
		// getPixels fills one ARGB int per pixel, row by row, which is the layout
		// RGBLuminanceSource reads.
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();

		// Only non-null fields appear, in the order FASTCOVID puts them. The four catalog fields
		// carry the defaults that LookupTest finds, such as -70177, CVD_PS is -75, the server key
		// of FRANCE, and the birth date is midnight UTC.
		assertEquals("SLCFASTCOVID:NM:Dupont;PRNM:Élodie;NMF:Martin;DATN:19800512000000;SEX:F;"
				+ "ADR1:1 rue de la Paix;CP:75002;VL:Paris;TLPHN:0102030405;EXM:94531-1;"
				+ "CVD_TPLG:-70177;CVD_SMPTM:-70176;CVD_PRF_SNT:-70180;CVD_CNCT:-70194;CVD_PS:-75;"
				+ "CVD_CMPGN:CAMP-42;CVD_TMP_CP:13001;;", text);
	}

}
