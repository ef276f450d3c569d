// Stand-in for the ticket-template library's EndElement: ends the ticket with the printer SDK's paper cut.
package print.ticket.template.layout.element;

import printer.sdk.lib.core.printable.PaperCutPrintable;

import java.io.IOException;
import java.io.OutputStream;

public class EndElement extends PrintElement {

    @Override
    public void writeTo(OutputStream out) throws IOException {
        new PaperCutPrintable().writeTo(out);
    }
}
