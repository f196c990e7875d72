package fr.raldario.thuitpat.qrcode;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class INFPATDRV extends QRCode {

    public INFPATDRV( String vs, Date drdv, String dc ) {
        super( "SLCINFPATDRV", new HashMap<String,String>() );
        values.put( "VS", vs );
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Formatting in the device's zone gives DRDV the appointment's local time, always as 14 digits.
        dateFormat.setTimeZone( TimeZone.getDefault() );
        values.put( "DRDV", dateFormat.format( drdv ) );
        values.put( "DC", dc );
    }

}
