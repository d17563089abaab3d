/*
 * Part of the stub backend server (see StubServer): writes the one-page PDF of a registration by
 * hand. Chinese text uses the predefined CJK font STSong-Light (not embedded); the ID number and
 * sn are plain ASCII text in Helvetica.
 */
package stubserver;

import java.nio.charset.StandardCharsets;

final class RegistrationPdf {

    private RegistrationPdf() {
    }

    static byte[] build(String name, String idno, String sn) {
        String content = "BT /F2 20 Tf 72 770 Td <" + ucs2("参保登记") + "> Tj ET\n"
                + "BT /F2 14 Tf 72 730 Td <" + ucs2("姓名：" + name) + "> Tj ET\n"
                + "BT /F1 14 Tf 72 705 Td (ID: " + literal(idno) + ") Tj ET\n"
                + "BT /F1 14 Tf 72 680 Td (SN: " + literal(sn) + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] "
                        + "/Resources << /Font << /F1 4 0 R /F2 5 0 R >> >> /Contents 6 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H "
                        + "/DescendantFonts [7 0 R] >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light "
                        + "/CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> "
                        + "/FontDescriptor 8 0 R /DW 1000 >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] "
                        + "/ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>"
        };
        // 全部是 ASCII，字符数即字节数
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** UCS-2 大端十六进制，供 UniGB-UCS2-H 编码的字体使用 */
    private static String ucs2(String text) {
        StringBuilder hex = new StringBuilder();
        for (char c : text.toCharArray()) {
            hex.append(String.format("%04X", (int) c));
        }
        return hex.toString();
    }

    private static String literal(String text) {
        return text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }
}
