/*
 * Stores the names, descriptions, button text and a notice for a list of game server types in the
 * application scope on each run, with the number 1 under the first key. The constructor builds the
 * 14 interned keys first, and call assigns one value per key between a cfsetting tag that turns
 * output-only mode on and one that turns it off. Each server type uses two neighbouring indexes, a
 * short name followed by an HTML description. No functions or threads are defined, so the other
 * hooks return null or the default given.
 */
package l;

import javax.servlet.jsp.tagext.Tag;
import lucee.commons.color.ConstantsDouble;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.exp.PageException;
import lucee.runtime.tag.Setting;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class s_show_server_cfm$cf extends PageImpl {
    private final ImportDefintion[] imports;
    /**
     * Order matters: call uses fixed indexes, and the SERVERn names are not in numeric order, so
     * index 2 is SERVER2 ("Slow Server") while index 4 is SERVER0 ("Normal Server").
     */
    private Collection.Key[] keys;
    private CIPage[] subs;
    
    public s_show_server_cfm$cf(PageSource ps) {
        // initKeys fills keys before call can run, which indexes the array without checking it.
        this.initKeys();
        this.imports = new ImportDefintion[0];
        this.udfs = new UDFProperties[0];
        this.setPageSource(ps);
    }
    
    public final long getVersion() {
        return -3667992527742311643L;
    }
    
    public final ImportDefintion[] getImportDefintions() {
        return new ImportDefintion[0];
    }
    
    public final long getSourceLastModified() {
        return 1584230035169L;
    }
    
    public final long getSourceLength() {
        return 1333L;
    }
    
    public final long getCompileTime() {
        return 1586422119499L;
    }
    
    public final int getHash() {
        return -17398879;
    }
    
    public final Object call(final PageContext pc) throws Throwable {
        // The tag comes from the page context and goes back through reuse in finally, on both the
        // normal path and the Abort path.
        Setting setting = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/s_show_server.cfm:1");
        try {
            setting.hasBody(false);
            setting.setEnablecfoutputonly("yes");
            setting.doStartTag();
            // When doEndTag reports SKIP_PAGE, a page-scoped Abort ends the run before any entry
            // is stored.
            if (setting.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            ((PageContextImpl)pc).reuse(setting);
        }
        pc.write("\r\n\r\n");
        if (true) {
            // Writes to the application scope are shared and repeat on every run, replacing each
            // entry with the same value.
            pc.applicationScope().set(this.keys[0], ConstantsDouble._1);
            pc.applicationScope().set(this.keys[1], "Help! What is this all about ?");
            pc.applicationScope().set(this.keys[2], "Slow Server");
            // Description values begin and end with CRLF and split items with <br>, so they render
            // as a bulleted-looking block of three lines in HTML; for example "1 turn per 30
            // minutes" sits on its own line.
            pc.applicationScope().set(this.keys[3], "\r\n- Slow game speed<br>\r\n- 1 turn per 30 minutes<br>\r\n- Maximum of 250 turns<Br>\r\n");
            pc.applicationScope().set(this.keys[4], "Normal Server");
            pc.applicationScope().set(this.keys[5], "\r\n- Normal game speed<br>\r\n- 1 turn per 15 minutes<br>\r\n- Maximum of 180 turns<Br>\r\n");
            pc.applicationScope().set(this.keys[6], "Fast Server");
            pc.applicationScope().set(this.keys[7], "\r\n- Fast game speed<br>\r\n- 1 turn per 5 minutes<br>\r\n- Maximum of 150 turns<Br>\r\n");
            pc.applicationScope().set(this.keys[8], "Ultra Server");
            pc.applicationScope().set(this.keys[9], "\r\n- Very fast game speed<br>\r\n- 1 turn per 2 minutes<br>\r\n- Maximum of 100 turns<Br>\r\n");
            pc.applicationScope().set(this.keys[10], "Real-Time Server");
            // The pattern stays name then description: index 10 names SERVER4 and index 11 holds
            // its text, showing 8-second turns and 20 turns at most.
            pc.applicationScope().set(this.keys[11], "\r\n- Real-time game speed<br>\r\n- 1 turn per 8 seconds<br>\r\n- Maximum of 20 turns<Br>\r\n");
            pc.applicationScope().set(this.keys[12], "Enter");
            // The notice carries its own font markup, so it shows in the smallfont style wherever
            // it is printed.
            pc.applicationScope().set(this.keys[13], "<font class=smallfont>**Please use only 1 account per server.</font>");
        }
        pc.write("\r\n\r\n");
        // The second cfsetting switches output-only mode off again, restoring it for what follows
        // in the request.
        setting = (Setting)((PageContextImpl)pc).use("lucee.runtime.tag.Setting", "cfsetting", 0, "/var/www/html/ucc/l/s_show_server.cfm:48");
        try {
            setting.hasBody(false);
            setting.setEnablecfoutputonly("no");
            setting.doStartTag();
            if (setting.doEndTag() == Tag.SKIP_PAGE) {
                throw Abort.newInstance(Abort.SCOPE_PAGE);
            }
        }
        finally {
            ((PageContextImpl)pc).reuse(setting);
        }
        pc.write("\r\n\r\n\r\n");
        return null;
    }
    
    /**
     * No functions are declared, so udfCall returns null and udfDefaultValue returns the provided
     * default unchanged.
     */
    public final Object udfCall(final PageContext pageContext, final UDF udf, final int functionIndex) throws Throwable {
        return null;
    }
    
    public final void threadCall(final PageContext pageContext, final int threadIndex) throws Throwable {
    }
    
    public final Object udfDefaultValue(final PageContext pc, final int functionIndex, final int argumentIndex, final Object defaultValue) {
        return defaultValue;
    }
    
    private final void initKeys() {
        // Fourteen keys at indexes 0 to 13, matching the assignment order in call pair by pair.
        this.keys = new Collection.Key[] { KeyImpl.intern("EN_S_SHOW_SERVER"), KeyImpl.intern("EN_S_SHOW_SERVER_HELP"), KeyImpl.intern("EN_S_SHOW_SERVER_SERVER2"), KeyImpl.intern("EN_S_SHOW_SERVER_SERVER2TEXT"), KeyImpl.intern("EN_S_SHOW_SERVER_SERVER0"), KeyImpl.intern("EN_S_SHOW_SERVER_SERVER0TEXT"), KeyImpl.intern("EN_S_SHOW_SERVER_SERVER1"), KeyImpl.intern("EN_S_SHOW_SERVER_SERVER1TEXT"), KeyImpl.intern("EN_S_SHOW_SERVER_SERVER3"), KeyImpl.intern("EN_S_SHOW_SERVER_SERVER3TEXT"), KeyImpl.intern("EN_S_SHOW_SERVER_SERVER4"), KeyImpl.intern("EN_S_SHOW_SERVER_SERVER4TEXT"), KeyImpl.intern("EN_S_SHOW_SERVER_ENTER"), KeyImpl.intern("EN_S_SHOW_SERVER_DISCLAIMER") };
    }
}
