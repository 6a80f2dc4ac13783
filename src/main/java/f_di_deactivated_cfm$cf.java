/*
 * Writes a short notice box followed by a help link with an arrow image on each side. Both text
 * pieces come from application variables chosen by XW, and IDIR supplies the image path prefix.
 */
import lucee.runtime.CIPage;
import lucee.runtime.PageContext;
import lucee.runtime.PageImpl;
import lucee.runtime.PageSource;
import lucee.runtime.component.ImportDefintion;
import lucee.runtime.exp.PageException;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.op.Caster;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;

public final class f_di_deactivated_cfm$cf extends PageImpl{
    private final ImportDefintion[] imports;
    private Collection.Key[] keys;
    private CIPage[] subs;

	public f_di_deactivated_cfm$cf(PageSource pageSource) {
        initKeys();imports=new ImportDefintion[0];udfs=new UDFProperties[0];this.setPageSource(pageSource);}
    @Override
public final long getVersion(){return -3667992527742311643L;}
    @Override
public final ImportDefintion[] getImportDefintions(){return new ImportDefintion[0];}
    @Override
public final long getSourceLastModified(){return 1584228856043L;}
    @Override
public final long getSourceLength(){return 266L;}
    @Override
public final long getCompileTime(){return 1588140326602L;}
    @Override
public final int getHash(){return 1358045224;}
    @Override
public final Object call(PageContext pc ) throws Throwable{
        pc.outputStart();
        try{
        pc.write("\r\n<br>\r\n<table class=trb width=350><tr><td>" );
        // The variable name is application.langd18_ joined to the XW value, so if XW is 3 the
        // evaluated name is application.langd18_3.
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langd18_"+Caster.toString(pc.us().get(keys[0]))})));
        // The help link uses the fixed parameters f=he&ch=0. Unlike the links on the donation
        // page, it carries no URL-scope prefix.
        pc.write("</td></tr></table>&nbsp;<br><a href=hef.cfm?f=he&ch=0 target=_blank><img src=" );
        // IDIR is joined directly to b_ar.gif and b_al.gif, so it must already end with any path
        // separator those URLs need.
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("b_ar.gif> " );
        pc.write(Caster.toString(Evaluate.call(pc,new Object[]{"application.langc2469_"+Caster.toString(pc.us().get(keys[0]))})));
        pc.write(" <img src=" );
        pc.write(Caster.toString(pc.us().get(keys[1])));
        pc.write("b_al.gif></a>\r\n" );
        }finally{pc.outputEnd();}
        return null;
    }
public final Object udfCall(PageContext pc,UDF udf, int udfIndex) throws Throwable{ return null; }
public final void threadCall(PageContext pc,int threadIndex) throws Throwable{}
public final Object udfDefaultValue(PageContext pc, int udfIndex, int argumentIndex,Object defaultValue) {return defaultValue;}

/**
 * Index 0 is XW and index 1 is IDIR, and call depends on this order.
 */
private final void initKeys() {
	keys=new Collection.Key[] {
	KeyImpl.intern("XW"),
	KeyImpl.intern("IDIR"),
	};
	
	}
}
