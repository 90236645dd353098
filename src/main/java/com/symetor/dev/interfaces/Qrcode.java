package com.symetor.dev.interfaces;

/**
 * @desc Native bindings for the QR code scanner device
 */
public class Qrcode {

    static {
        // Runs once when the class is first used, so every native method below is bound before it
        // can be called. If the library cannot be found, System.loadLibrary throws
        // UnsatisfiedLinkError, and any later use of this class fails with NoClassDefFoundError.
        // The name carries no prefix or extension; on Linux and Android it is looked up as
        // libsyno_dev_ops.so.
        System.loadLibrary("syno_dev_ops");
    }


   /*
    * @ Function Name     open_qrcode_dev
    * @             Parameters		    None
    * @             Return Code		    Return value < 0 open failed; Return value >= 0 open success
                                                            0 : Open loop scan; 1-65535 : Open active trigger scan
    * @ Function*/

    public native static int open_qrcode_dev();


   /*
    * @ Function Name          close_qrcode_dev
    * @             Parameters		    None
    * @             Return Code			Return value < 0 failed; Return value >= 0 success
    * @ Function*/

    public native static int close_qrcode_dev();

   /*
    * @ Function Name          read_qrcode_dev
    * @             Parameters		    devId open_qrcode_dev return value
    * @             Return Code			Success: return status data; Failed: return null
    * @ Function*/

    public native static String read_qrcode_dev(int devId);

  /*
   * @ Function Name              touch_qrcode_dev
   * @             Parameters                                  None
   * @             Return                                      Return value < 0 failed; Return value >= 0 success
   * @ Function*/

    public native static int touch_qrcode_dev();


   /*
    * @ Function Name              set_port_speed
    * @             Parameters                                  Modulate to 9600 : 0
                                                               Modulate to 115200 : 1
    * @             Return                                      Return value < 0 failed; Return value >= 0 success
    * @ Function*/

    public native static int set_port_speed(int get_port_speed);

    /*
     * @ Function Name              set_coded_format
     * @             Parameters                                  coded format name, e.g. "gbk", "unicode", "utf-8"
     * @             Return                                      Return value < 0 failed; Return value >= 0 success
     * @ Function*/

    public native static int set_coded_format(String coded_format);

}
