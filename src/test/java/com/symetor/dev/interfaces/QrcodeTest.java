/*
 * Tests the Qrcode device API against the file named by the QRCODE_DEV environment variable. Each
 * test first writes two GBK-encoded lines there and opens the device, then closes it afterwards.
 */
package com.symetor.dev.interfaces;

import static org.junit.Assert.*;

import java.nio.file.*;
import org.junit.*;

public class QrcodeTest {

    @Before
    public void open() throws Exception {
        // The second line ends in a bare newline rather than CRLF, so the read test covers both
        // line endings.
        Files.write(Paths.get(System.getenv("QRCODE_DEV")), "QR-1\r\n二维码\n".getBytes("gbk"));
        assertEquals(0, Qrcode.open_qrcode_dev());
    }

    @After
    public void close() {
        // The return value is ignored because one test has already closed the device.
        Qrcode.close_qrcode_dev();
    }

    @Test
    public void readsEachCodeInTheSetFormatThenNull() {
        assertEquals(0, Qrcode.set_coded_format("gbk"));
        assertEquals("QR-1", Qrcode.read_qrcode_dev(0));
        assertEquals("二维码", Qrcode.read_qrcode_dev(0));
        assertNull(Qrcode.read_qrcode_dev(0));
    }

    @Test
    public void touchesAndClosesOnlyWhileOpen() {
        // Setup has already opened the device, so a second open is expected to return -1.
        assertEquals(-1, Qrcode.open_qrcode_dev());
        assertEquals(0, Qrcode.touch_qrcode_dev());
        assertEquals(0, Qrcode.close_qrcode_dev());
        assertEquals(-1, Qrcode.touch_qrcode_dev());
        assertEquals(-1, Qrcode.close_qrcode_dev());
    }

    @Test
    public void takesOnlyKnownSpeedsAndFormats() {
        assertEquals(0, Qrcode.set_port_speed(1));
        assertEquals(-1, Qrcode.set_port_speed(2));
        assertEquals(-1, Qrcode.set_coded_format("no-such-format"));
        assertEquals(-1, Qrcode.set_coded_format("bad name"));
    }
}
