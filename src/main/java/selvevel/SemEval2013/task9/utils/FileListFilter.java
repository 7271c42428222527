package selvevel.SemEval2013.task9.utils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * FileListFilter Filtro de ficheros por prefijo y extensión, p.e. new FileListFilter("", "xml")
 * acepta solo los xml
 */
public class FileListFilter implements FilenameFilter
{
	private String sPrefix;
	private String sExtension;

	public FileListFilter(String sPrefix, String sExtension)
	{
		this.sPrefix = sPrefix;
		this.sExtension = sExtension;
	}

	public boolean accept(File dir, String sName)
	{
		return sName.startsWith(sPrefix) && sName.endsWith("." + sExtension);
	}
}
