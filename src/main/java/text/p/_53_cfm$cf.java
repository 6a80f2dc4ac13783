package text.p;

import javax.servlet.jsp.tagext.IterationTag;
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
import lucee.runtime.functions.decision.IsDefined;
import lucee.runtime.functions.dynamicEvaluation.Evaluate;
import lucee.runtime.functions.other.ParameterExists;
import lucee.runtime.op.Caster;
import lucee.runtime.op.Operator;
import lucee.runtime.tag.Lock;
import lucee.runtime.type.Collection;
import lucee.runtime.type.KeyImpl;
import lucee.runtime.type.UDF;
import lucee.runtime.type.UDFProperties;
import lucee.runtime.type.util.KeyConstants;

/**
 * Compiled LuCeeCFML Page
 */
public final class _53_cfm$cf extends PageImpl {

	private final ImportDefintion[] imports = new ImportDefintion[]{ };
	private Collection.Key[] keys;
	
	private CIPage[] subs;
	
// *** PROPERTIES AND CONSTRUCTOR ***
	
	public _53_cfm$cf(PageSource source){
		initKeys();
		udfs=new UDFProperties[]{
		};
		setPageSource(source);
		
	}
	
	public final long getVersion() { return -3667992527742311643L; }

	public final ImportDefintion[]getImportDefintions() { return new ImportDefintion[]{ }; }

	public final long getSourceLastModified() { return 1587153518251L ; }

	public final long getSourceLength() { return 1738L ; }

	public final long getCompileTime() { return 1587153528014L ; }

	public final int getHash() { return -642782993 ; }

	public final Object call(PageContext _ucc) throws Throwable {
		_ucc.outputStart();
		try {
			_ucc.write("<b>");
			// read the project text straight from the application scope instead of evaluating the url value
			_ucc.write(Caster.toString(_ucc.applicationScope().get(KeyImpl.init("en_project_" .concat(Caster.toString(_ucc.urlScope().get(KeyConstants._ID)))))));
			_ucc.write("</b><br><br>\r\n");
			_ucc.write(Caster.toString(Evaluate.call(_ucc, new Object[]{"application.langd1175_" .concat(Caster.toString(_ucc.us().get(keys[0])))})));
			_ucc.write("\r\n\r\n<br><br><img src=i/w/sp_.gif width=380 height=1><br><div align=center>");
		}
		finally {
			_ucc.outputEnd();
		}
		_ucc.write("\r\n\r\n\r\n");
		_ucc.us().set(keys[1], ConstantsDouble._0);
		_ucc.write("\r\n");
		Lock cfLock = (Lock) ((PageContextImpl)_ucc).use("lucee.runtime.tag.Lock", "cflock", 0, "/var/www/html/ucc/text/p/53.cfm:8");
		try {
			cfLock.setName(Caster.toString(_ucc.applicationScope().get(keys[2])).concat("_uw").concat(Caster.toString(_ucc.sessionScope().get(keys[3]))));
			cfLock.setType("ReadOnly");
			cfLock.setTimeout("5");
			cfLock.setId("16798");
			int doCfLockStartTag=cfLock.doStartTag();
			if(doCfLockStartTag!=Tag.SKIP_BODY) {
				_ucc.initBody(cfLock,doCfLockStartTag);				
				try{
					do {
						_ucc.write("\r\n\t");
						_ucc.us().set(keys[4], Evaluate.call(_ucc, new Object[]{"application.uwflag" .concat(Caster.toString(_ucc.sessionScope().get(keys[3])))}));
						_ucc.write("\r\n\t");
						if(IsDefined.call(_ucc, "application.uw".concat(Caster.toString(_ucc.sessionScope().get(keys[3]))).concat("_userid"))) {
							_ucc.write("\r\n\t\t");
							if((Operator.compare((Object)_ucc.us().get(keys[4]),1.0)==0?true:false) && (Operator.compare((Object)Evaluate.call(_ucc, new Object[]{"application.uw" .concat(Caster.toString(_ucc.sessionScope().get(keys[3]))).concat("_userid")}),(Object)_ucc.sessionScope().get(keys[5]))==0?true:false)?true:false) {
								_ucc.write("\r\n\t\t\t");
								_ucc.us().set(keys[1], ConstantsDouble._1);
								_ucc.write("\r\n\t\t");
							}
							_ucc.write("\r\n\t");
						}
						_ucc.write("\r\n");
					}
					 while(cfLock.doAfterBody()==IterationTag.EVAL_BODY_AGAIN);
					
				}
				catch(Throwable catchBlockException){
					cfLock.doCatch(catchBlockException);
				}
				finally {
					if(doCfLockStartTag!=1) 
						_ucc.popBody();
					cfLock.doFinally();
				}
			}
			if(cfLock.doEndTag()==Tag.SKIP_PAGE)
				throw Abort.newInstance(0);
		}
		finally {
			((PageContextImpl)_ucc).reuse(cfLock);
		}
		_ucc.write("\r\n\r\n");
		if((Operator.compare((Object)_ucc.us().get(keys[1]),1.0)==0?true:false)) {
			_ucc.write("\r\n\t");
			_ucc.outputStart();
			try {
				_ucc.write("<table width=250 class=trane><tr class=tranbox2><td align=center><table border=0><tr><td class=cw>");
				_ucc.write(Caster.toString(Evaluate.call(_ucc, new Object[]{"application.langd1176_" .concat(Caster.toString(_ucc.us().get(keys[0])))})));
				_ucc.write("</td></tr></table></td></tr></table>&nbsp;<br>");
			}
			finally {
				_ucc.outputEnd();
			}
			_ucc.write("\r\n");
		}
		else {
			_ucc.write("\r\n\r\n\r\n");
			if(ParameterExists.call(_ucc, "url.CO")) {
				_ucc.write("\r\n\t");
				_ucc.us().set(keys[6], _ucc.sessionScope().get(keys[5]));
				_ucc.write("\r\n\t");
				_ucc.clientScope().set(keys[7], ConstantsDouble._1);
				_ucc.write("\r\n\t");
				_ucc.clientScope().set(keys[8], ConstantsDouble._1);
				_ucc.write("\r\n\t");
				_ucc.doInclude("../../f_option_race.cfm", false);
				_ucc.write("\r\n\t");
				if(ParameterExists.call(_ucc, "RESTARTSUCCESSFULFLAG")) {
					_ucc.write("\r\n\r\n\t");
				}
				else {
					_ucc.write("\r\n\t\t");
					_ucc.outputStart();
					try {
						_ucc.write("</td></tr></table>");
					}
					finally {
						_ucc.outputEnd();
					}
					_ucc.write("\r\n\t");
				}
				_ucc.write("\r\n\r\n");
			}
			else {
				_ucc.write("\r\n\t");
				_ucc.outputStart();
				try {
					_ucc.write("<input type=button value=\" ");
					_ucc.write(Caster.toString(Evaluate.call(_ucc, new Object[]{"application.langc2243_" .concat(Caster.toString(_ucc.us().get(keys[0])))})));
					_ucc.write(" \" onclick=\"document.location='");
					_ucc.write(Caster.toString(_ucc.us().get(keys[9])));
					_ucc.write("?");
					_ucc.write(escapeForJsAttribute(Caster.toString(_ucc.urlScope().get(keys[10]))));
					_ucc.write("f=");
					_ucc.write(escapeForJsAttribute(Caster.toString(_ucc.urlScope().get(KeyConstants._F))));
					_ucc.write("&id=");
					_ucc.write(escapeForJsAttribute(Caster.toString(_ucc.urlScope().get(KeyConstants._ID))));
					_ucc.write("&co=1'\";>");
				}
				finally {
					_ucc.outputEnd();
				}
				_ucc.write("\r\n");
			}
			_ucc.write("\r\n\r\n\r\n\r\n");
		}
		_ucc.write("\r\n");
		return null;
	}

	public final Object udfCall(PageContext _ucc, UDF udf, int addionalArgs) throws Throwable {

		return null;
	}

	public final void threadCall(PageContext _ucc,int threadIndex) throws Throwable {
	}
	public final Object udfDefaultValue(PageContext _ucc, int type, int index, Object defaultVal) {
	return defaultVal;
	}

	private static String escapeForJsAttribute(String s) {
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '.' || c == '_' || c == '-') {
				sb.append(c);
			}
			else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	private final void initKeys(){
		keys=new Collection.Key[]{
			KeyImpl.intern("XW")
			, KeyImpl.intern("UWOVERMINDFLAG")
			, KeyImpl.intern("APPLICATIONNAME")
			, KeyImpl.intern("SERVER")
			, KeyImpl.intern("UWFLAG")
			, KeyImpl.intern("USERID")
			, KeyImpl.intern("TEMP_USERID")
			, KeyImpl.intern("P33RESTARTFLAG")
			, KeyImpl.intern("P53RESTARTFLAG")
			, KeyImpl.intern("FRF")
			, KeyImpl.intern("RANURL")
		};
	}
}
