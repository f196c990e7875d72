/*
 * Turns a prefix and a key-value map into one text result for ZXing, which subclasses fill in and
 * getDisplayResult flattens into a single semicolon-delimited string.
 */
package fr.raldario.thuitpat.qrcode;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

import java.util.Map;

public class QRCode extends ParsedResult {

    protected String prefix;
    protected Map<String,String> values;

    public QRCode( String prefix, Map<String,String> values ) {
        super( ParsedResultType.TEXT );
        this.prefix = prefix;
        this.values = values;
    }


    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder();
        if( prefix != null ) {
            result.append( prefix );
            result.append(':');
        }
        if( values != null ) {
            // Pairs follow the map's iteration order, which a HashMap does not fix.
            for( Map.Entry<String,String> value : values.entrySet() ) {
                result.append( value.getKey() );
                result.append(':');
                result.append( value.getValue());
                result.append(';');
            }
        }
        // The closing extra semicolon appears only with a prefix, e.g. prefix "P" and one pair A=1
        // give "P:A:1;;".
        if( this.prefix != null ) {
            result.append(';');
        }

        return result.toString();
    }


}
