/*
 * Builds fixed groups of barcode formats once, in the static initializer, for use as
 * POSSIBLE_FORMATS hints. When no formats are given, DecodeThread combines allOneDFormats,
 * qrFormats and dataMatrixFormats.
 */
package com.uuzuche.lib_zxing.decode;

import java.util.Vector;
import java.util.regex.Pattern;

import com.google.zxing.BarcodeFormat;

public class DecodeFormats {
    private static final Pattern commaPattern = Pattern.compile(",");  
    public static final Vector<BarcodeFormat> oneDFormats;  
    public static final Vector<BarcodeFormat> allOneDFormats;  
    public static final Vector<BarcodeFormat> qrFormats;  
    public static final Vector<BarcodeFormat> dataMatrixFormats; 
    
    
    static{
    	 oneDFormats = new Vector<BarcodeFormat>(5);
    	 oneDFormats.add(BarcodeFormat.UPC_A);
         oneDFormats.add(BarcodeFormat.UPC_E);
         oneDFormats.add(BarcodeFormat.EAN_13);
         oneDFormats.add(BarcodeFormat.EAN_8);
         // Capacity 4 + 4 = 8: the four product formats copied above plus the four further
         // one-dimensional formats added below.
         allOneDFormats = new Vector<BarcodeFormat>(oneDFormats.size() + 4);  
         allOneDFormats.addAll(oneDFormats);  
         allOneDFormats.add(BarcodeFormat.CODE_39);  
         allOneDFormats.add(BarcodeFormat.CODE_93);  
         allOneDFormats.add(BarcodeFormat.CODE_128);  
         allOneDFormats.add(BarcodeFormat.ITF); 
         
         
         // QR and Data Matrix each get a single-entry list, so a caller can enable either one on
         // its own.
         qrFormats = new Vector<BarcodeFormat>(1);  
         qrFormats.add(BarcodeFormat.QR_CODE);
         
         dataMatrixFormats = new Vector<BarcodeFormat>(1);  
         dataMatrixFormats.add(BarcodeFormat.DATA_MATRIX);  
    }
}
