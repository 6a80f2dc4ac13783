import javax.servlet.jsp.tagext.Tag;
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageContextImpl;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.Abort;
import lucee.runtime.tag.Location;
import lucee.runtime.type.Collection;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

/**
 * The reviews page (p=review); its text is not in the first commit. i.cfm includes this page directly, without the i_p.cfm layout; it sends the
 * visitor to the about page.
 */
public final class p_review_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[] {};
	private Collection.Key[] keys;
	private CIPage[] subs;

	public p_review_cfm$cf(PageSource ps) {
		initKeys();
		udfs = new UDFProperties[] {};
		this.setPageSource(ps);
	}
	public long getVersion(){return -3667992527742311643L;}
	public ImportDefintion[] getImportDefintions() {
		return new ImportDefintion[0];
	}
	public long getSourceLastModified(){return 0L;}
	public long getSourceLength(){return 0L;}
	public long getCompileTime(){return 0L;}
	public int getHash(){return 0;}

	public Object call(PageContext pc) throws Throwable {
		// <cflocation url="i.cfm?p=about" addtoken="no">
		Location tag = (Location) ((PageContextImpl) pc).use("lucee.runtime.tag.Location", "cflocation", 0, "/var/www/html/ucc/p_review.cfm:1");
		try {
			tag.setUrl("i.cfm?p=about");
			tag.setAddtoken(false);
			tag.doStartTag();
			if (tag.doEndTag() == Tag.SKIP_PAGE) throw Abort.newInstance(Abort.SCOPE_PAGE);
		} finally {
			((PageContextImpl) pc).reuse(tag);
		}
		return null;
	}
	public Object udfCall(PageContext pc, UDF udf, int functionIndex) throws Throwable {
		return null;
	}
	public void threadCall(PageContext pc, int threadIndex) throws Throwable {
	}
	public Object udfDefaultValue(PageContext pc, int functionIndex, int argumentIndex, Object defaultValue) {
		return defaultValue;
	}
	private final void initKeys(){
		keys = new Collection.Key[] {};
	}
}
