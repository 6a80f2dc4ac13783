/*
 * Shows the result text for the project whose id arrives in the URL, then branches on the
 * session's R_PROJECT list. The project name comes straight from the application scope. Localized
 * strings come from evaluating names that end in the XW value. When 9 is missing from that list,
 * it writes one message plus the `application.en_project_9` text. Otherwise it copies the session
 * USERID into SABOTAGEFLAG and writes a form that posts a field named nic to the FRF page. Every
 * variable is read through positions in `keys`, so `call` and `initKeys` must agree on the order.
 */
package text.p;

import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.list.ListFind;
import lucee.runtime.functions.displayFormatting.HTMLEditFormat;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

public final class _10_cfm$cf extends PageImpl {

    private Collection.Key[] keys;
    private CIPage[] subs;
    private final ImportDefintion[] imports = new ImportDefintion[] {};

    public _10_cfm$cf(PageSource source) {
        this.initKeys();
        this.udfs = new UDFProperties[0];
        this.setPageSource(source);
    }

    @Override
    public long getVersion() {
        return -3667992527742311643L;
    }

    @Override
    public ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }

    @Override
    public long getSourceLastModified() {
        return 1584230521745L;
    }

    @Override
    public long getSourceLength() {
        return 1213L;
    }

    @Override
    public long getCompileTime() {
        return 1586477463039L;
    }

    @Override
    public int getHash() {
        return 908246929;
    }

    public Object call(PageContext context) throws Throwable {
        context.outputStart();
        try {
            context.write("<b>");

            // The application key is put together at run time, so url id 9 reads `en_project_9`.
            // `KeyImpl.init` builds a fresh key here, rather than using the interned `keys` array,
            // because the name is only known per request.
            context.write(Caster.toString(context.applicationScope().get(KeyImpl.init("en_project_"+Caster.toString(context.urlScope().get(KeyConstants._ID))))));
            context.write("</b><br><br>\r\n");

            // With XW "de", for example, this evaluates `application.langd404_de`; the same suffix
            // scheme is used for every localized text below.
            context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd404_"+Caster.toString(context.us().get(this.keys[0])))})));

            context.write("<br><br>");
        }
        finally {
            context.outputEnd();
        }
        context.write("\r\n");
        context.write("\r\n");
        // project 9 is not yet in the user's project list
        if ((Operator.compare(ListFind.call(context, (Caster.toString(context.sessionScope().get(this.keys[1])) + ","), "9", ",") , 0.0D)) == 0) {
            context.write("\r\n\t");
            context.outputStart();
            try {
                context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd407_"+Caster.toString(context.us().get(this.keys[0])))})));

                context.write(" ");
                context.write(Caster.toString( Evaluate.call(context, new Object[]{ "application.en_project_9"})));

            }
            finally {
                context.outputEnd();
            }
            context.write("\r\n");
        } else {
            context.write("\r\n\t");
            // The session value under USERID is stored under SABOTAGEFLAG each time a request
            // reaches this branch, before any of the form is written.
            context.sessionScope().set(this.keys[2],context.sessionScope().get(this.keys[3]));
            context.write("\r\n\t");
            context.outputStart();
            try {
                context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd405_"+Caster.toString(context.us().get(this.keys[0])))})));

                context.write("<br><br><form action=\"");

                // Both the FRF and RANURL values end up inside the action attribute, so each goes
                // through `HTMLEditFormat`. RANURL is read from the URL scope, and "f=mi_intel" is
                // written right after it with no separator added here.
                context.write(HTMLEditFormat.call(context, Caster.toString((context.us().get(this.keys[4])))));
                context.write("?");

                context.write(HTMLEditFormat.call(context, Caster.toString((context.urlScope().get(this.keys[5])))));
                context.write("f=mi_intel\" method=post>");

                // The label before the nic input and the submit caption both come from
                // application-scope texts chosen by the same XW suffix.
                context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langc968_"+Caster.toString(context.us().get(this.keys[0])))})));

                context.write(" : <input type=text name=nic size=8> &nbsp; <input type=submit value=\" ");

                context.write(Caster.toString( Evaluate.call(context, new Object[]{ ("application.langd406_"+Caster.toString(context.us().get(this.keys[0])))})));

                context.write(" \"></form>");

            }
            finally {
                context.outputEnd();
            }
            context.write("\r\n");
        }
        context.write("\r\n\r\n");
        return null;
    }

    @Override
    public Object udfCall(PageContext context, UDF udf, int index) throws Throwable {
        return null;
    }

    @Override
    public void threadCall(PageContext context, int index) throws Throwable {
    }

    public Object udfDefaultValue(PageContext context, int functionIndex, int argumentIndex, Object defaultValue) {
        return defaultValue;
    }

    private void initKeys() {
        // The positions are fixed by the code in `call`: 0 XW, 1 R_PROJECT, 2 SABOTAGEFLAG, 3
        // USERID, 4 FRF, 5 RANURL. Reordering this array silently swaps which variable each read
        // uses.
        this.keys = new Collection.Key[] {KeyImpl.intern("XW"),KeyImpl.intern("R_PROJECT"),KeyImpl.intern("SABOTAGEFLAG"),KeyImpl.intern("USERID"),KeyImpl.intern("FRF"),KeyImpl.intern("RANURL")};
    }
}
