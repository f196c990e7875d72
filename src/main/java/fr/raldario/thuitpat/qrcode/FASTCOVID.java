/*
 * Builds the content of a SLCFASTCOVID code from a FastCovid bean: each non-null field goes in as
 * text under its short key, and null fields are skipped. The values sit in a LinkedHashMap, so
 * they come out in the order of the puts, as the expected text in QrCodeActivityTest shows.
 */
package fr.raldario.thuitpat.qrcode;

import fr.raldario.thuitpat.bean.FastCovid;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.TimeZone;

/**
 * The COVID test form and its patient, one value for each field that is not null.
 */
public class FASTCOVID extends QRCode {

    public FASTCOVID( FastCovid fastCovid ) {
        super( "SLCFASTCOVID", new LinkedHashMap<String,String>() );
        put( "NM", fastCovid.getNm() );
        put( "PRNM", fastCovid.getPrnm() );
        put( "NMF", fastCovid.getNmf() );
        if( fastCovid.getDatn() != null ) {
            // Same format as DRDV in INFPATDRV, but in UTC, where the picker stores the birth day.
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            dateFormat.setTimeZone( TimeZone.getTimeZone("UTC") );
            // Written straight into values because it is already text; 12 May 1980 at midnight UTC
            // gives 19800512000000.
            values.put( "DATN", dateFormat.format( fastCovid.getDatn() ) );
        }
        put( "SEX", fastCovid.getSex() );
        put( "ADR1", fastCovid.getAdr1() );
        put( "ADR2", fastCovid.getAdr2() );
        put( "CP", fastCovid.getCp() );
        put( "VL", fastCovid.getVl() );
        put( "TLPHN", fastCovid.getTlphn() );
        put( "PRTBL", fastCovid.getPrtbl() );
        put( "ML", fastCovid.getMl() );
        put( "SCRT_SCL", fastCovid.getScrt_scl() );
        put( "TRT_NM", fastCovid.getTrt_nm() );
        put( "TRT_PRNM", fastCovid.getTrt_prnm() );
        if( fastCovid.getExm() != null ) {
            // The list is joined with commas, so a single exam gives a value such as 94531-1, and
            // an empty list gives an empty value.
            values.put( "EXM", String.join( ",", fastCovid.getExm() ) );
        }
        put( "CVD_TPLG", fastCovid.getCvd_tplg() );
        put( "CVD_SMPTM", fastCovid.getCvd_smptm() );
        put( "CVD_PRF_SNT", fastCovid.getCvd_prf_snt() );
        put( "CVD_CNCT", fastCovid.getCvd_cntct() );
        put( "CVD_PS", fastCovid.getCvd_ps() );
        put( "CVD_PS_FRGN", fastCovid.getCvd_ps_frgn() );
        put( "CVD_CMPGN", fastCovid.getCvd_cmpgn() );
        put( "CVD_TMP_CP", fastCovid.getCvd_tmp_cp() );
        put( "CVD_TMP_DPT", fastCovid.getCvd_tmp_dpt() );
        put( "CVD_TMP_PS", fastCovid.getCvd_tmp_ps() );
    }

    /**
     * Skips nulls and stores anything else through String.valueOf, so a Long id of -70177 becomes
     * the text -70177.
     */
    private void put( String key, Object value ) {
        if( value != null ) {
            values.put( key, String.valueOf( value ) );
        }
    }

}
