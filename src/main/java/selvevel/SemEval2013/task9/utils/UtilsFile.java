/*
 * Reads text files into a list of lines or one string, writes a string to a file, and copies files
 * line by line, through a channel transfer or byte by byte. Each method opens and closes its own
 * streams, and no state is shared between calls. Apart from writeFile, which throws, the methods
 * catch and print their errors, so a failure shows up only as an empty or partial result. main
 * builds a fixed array of corpus paths and hands it to copiarTemporal, which copies each one into
 * a temp folder under the working directory using the byte-wise copyFile(String, String).
 */
package selvevel.SemEval2013.task9.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

/**
 * @description UtilsFile gestiona el acceso a ficheros de forma general
 */

public class UtilsFile
{
	//********************************************************************************
	// METODOS
	//********************************************************************************

	/**
	 * loadFileToList Carga un fichero en una lista de lineas
	 * @param sFile Nombre del fichero
	 * @return Lista de lineas del fichero
	 */
	public static ArrayList<String> loadFileToList(String sFile)
	{
		// The list is returned even when reading fails: a missing file gives an empty list, and an
		// error partway through keeps the lines read so far.
		ArrayList<String> lst = new ArrayList<String>();
		FileReader reader = null;
		BufferedReader br = null;
		String linea = null;
		
		try
		{
			reader = new FileReader(sFile);
			br = new BufferedReader(reader);
			
			while ((linea = br.readLine()) != null) lst.add(linea);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Only the FileReader is closed; the BufferedReader just wraps it, so this releases
			// the file handle.
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}

		return lst;
	}
	
	/**
	 * readFile Carga el contenido de un fichero en un comun string
	 * @param sFile Nombre del fichero
	 * @return Un string con todo el contenido del fichero
	 */
	public static String readFile(String sFile)
	{
		// Like loadFileToList, a missing file yields an empty string rather than an exception.
		StringBuilder contents = new StringBuilder();
		FileReader reader = null;
		BufferedReader br = null;
		String linea = null;
		
		try
		{
			reader = new FileReader(sFile);
			br = new BufferedReader(reader);
			
			// readLine strips line terminators, so each line gets the platform separator again;
			// for example a file holding "a\r\nb" read on Unix becomes "a\nb\n", ending with a
			// separator even if the file did not.
			while ((linea = br.readLine()) != null) 
			{ 
				contents.append(linea); 
				contents.append(System.getProperty("line.separator")); 
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
		}
		
		return contents.toString();
	}
	

	/**
	 * writeFile Graba un fichero de texto
	 * @param aFile Fichero destino
	 * @param aContents Contenido que se quiere grabar
	 */
	public static void writeFile(File aFile, String aContents) throws FileNotFoundException, IOException 
	{
		// The null check comes before the FileWriter is built, so no file is created; an existing
		// file is truncated once the writer opens.
		if (aFile == null) throw new IllegalArgumentException("File should not be null.");
		// The writer is created outside the try, so if opening fails the exception goes to the
		// caller and there is nothing to close.
		Writer output = new BufferedWriter(new FileWriter(aFile));
	    
		// Closing in finally flushes the BufferedWriter; without it the buffered text would never
		// reach the file.
		try 
		{
	    	 //FileWriter always assumes default encoding
	    	output.write(aContents);
		} 
		finally { output.close(); }
	}

	
	/**
	 * copyFileFormat Copia un fichero sFile en otro fichero sFileDest linea a linea
	 * @param sFile Fichero origen
	 * @param sFileDest Fichero destino
	 */
	public static void copyFileFormat(String sFile, String sFileDest)
	{
		FileReader reader = null;
		BufferedReader br = null;
		String linea = null;
		FileWriter writer = null;
		BufferedWriter wr = null;
		
		try
		{
			// The source is opened before the destination, so a missing source leaves the
			// destination untouched.
			reader = new FileReader(sFile);
			br = new BufferedReader(reader);
			// FileWriter truncates any existing destination file.
			writer = new FileWriter(sFileDest);
			wr = new BufferedWriter(writer);
			
			// newLine writes the platform separator, so line endings are normalized, and the last
			// line gets a terminator even if the source had none.
			while ((linea = br.readLine()) != null) 
			{ 
				wr.append(linea); 
				wr.newLine();
			}
			
			// Closing here flushes the output; the second close in finally has no effect on an
			// already closed stream.
			br.close();
			wr.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try { if (reader != null) reader.close(); } catch(Exception e) { e.printStackTrace(); }
			// Closing the BufferedWriter also closes the FileWriter it wraps.
			try { if (wr != null) wr.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	
	/**
	 * copyFile Copia el fichero origen en el destino
	 * @param s Fichero origen
	 * @param t Fichero destino
	 */
	public static void copyFile(File s, File t) 
	{
		FileInputStream inStream = null;
		FileOutputStream outStream = null;
		try
		{
			// If the source cannot be opened, the output stream is never created and the
			// destination is not truncated.
			inStream = new FileInputStream(s);
		    outStream = new FileOutputStream(t);
		    FileChannel in = inStream.getChannel();
		    FileChannel out = outStream.getChannel();
		    // Asks for the bytes from position 0 up to the source length as reported by
		    // File.length at this moment.
		    in.transferTo(0, s.length(), out);
		    in.close();
		    out.close();
		    inStream.close();
		    outStream.close();
		}
		catch(Exception e) { System.out.println(e); }
		finally
		{
			// These closes repeat the ones in the try; closing twice has no effect, and they
			// matter only when an exception skipped the first closes.
			try { if (inStream != null) inStream.close(); } catch(Exception e) { e.printStackTrace(); }
			try { if (outStream != null) outStream.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}


	/**
	 * main Main method
	 * @param args Parametros del main
	 */
	public static void main(String[] args)
	{	
		// Some paths repeat; each repeat is copied again to the same temp name, overwriting it
		// with identical content.
		String[] aFiles = {
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Nicardipine_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Daptomycin_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Dapsone_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Dapsone_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Dofetilide_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Dofetilide_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Eplerenone_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Cytarabine_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Cytarabine_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Cytarabine_ddi.xml",
				
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Isoniazid_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Carbidopa_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Carbidopa_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Carbidopa_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Carbidopa_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Amantadine_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Cefditoren_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Nelfinavir_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Saquinavir_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Saquinavir_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Saquinavir_ddi.xml",
				
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Itraconazole_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Itraconazole_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Cisplatin_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Cisplatin_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Lamivudine_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Levamisole_ddi.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/DrugBank/Foscarnet_ddi.xml",
				
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/MedLine/11213358.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Train/MedLine/11137351.xml",

				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Test/DrugBank/Sparfloxacin.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Test/DrugBank/Sparfloxacin.xml",
				"/home/usuario1/TRABAJO/RESEARCH2013/SEMEVALDataSet/./corpora/original/Test/DrugBank/Midazolam.xml",
		};
		
		copiarTemporal(aFiles);
	}
	
	
	/**
	 * copiarTemporal Metodo que copia los ficheros que se tengan que procesar a un subdirectorio temp
	 * @param aFiles Array con los nombres de los ficheros
	 */
	public static void copiarTemporal(String[] aFiles)
	{	
		for(int i=0; i<aFiles.length; i++)
		{
			// Keeps only the text after the last '/', so ".../DrugBank/Dapsone_ddi.xml" becomes
			// user.dir + "/temp/Dapsone_ddi.xml"; a path with no '/' gives index -1 + 1 = 0 and is
			// used whole. The temp folder must already exist, or the copy fails and only a message
			// is printed.
			String sNameFile = System.getProperty("user.dir") + "/temp/" + aFiles[i].substring(aFiles[i].lastIndexOf("/")+1);
			System.out.println(sNameFile);
			// The String arguments select the byte-by-byte overload, not the File-based channel
			// copy.
			copyFile(aFiles[i], sNameFile);
		}
	}
	
	
	/**
	 * copyFileChannel Copia el fichero origen en el destino
	 * @param s Fichero origen
	 * @param t Fichero destino
	 */
	public static void copyFileChannel(File s, File t) 
	{
		// Performs the same steps as copyFile(File, File): one channel transfer from position 0 up
		// to the source length, with the same error handling.
		FileInputStream inStream = null;
		FileOutputStream outStream = null;
		try
		{
			inStream = new FileInputStream(s);
		    outStream = new FileOutputStream(t);
		    FileChannel in = inStream.getChannel();
		    FileChannel out = outStream.getChannel();
		    in.transferTo(0, s.length(), out);
		    in.close();
		    out.close();
		    inStream.close();
		    outStream.close();
		}
		catch(Exception e) { System.out.println(e); }
		finally
		{
			try { if (inStream != null) inStream.close(); } catch(Exception e) { e.printStackTrace(); }
			try { if (outStream != null) outStream.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
	
	/**
	 * copyFile Copia el fichero origen en el destino byte a byte
	 * @param sourceFile Fichero origen
	 * @param destinationFile Fichero destino
	 */
	public static void copyFile(String sourceFile, String destinationFile)
	{
		// Holds one byte as 0 to 255, or -1 at end of stream, which ends the copy loop.
		int c;
		FileInputStream in = null;
		FileOutputStream out = null;
		
		// Only IOException is caught below; a null path makes the File constructor throw
		// NullPointerException, which reaches the caller.
		try
		{
			File inFile = new File(sourceFile);
			File outFile = new File(destinationFile);
			in = new FileInputStream(inFile);
			// Opening the output truncates an existing destination, even if the copy later fails.
			out = new FileOutputStream(outFile);
			
			while((c=in.read())!=-1) out.write(c);
			
			// Reads and writes one byte per call with no buffering, so large files are slow; these
			// closes are repeated harmlessly in finally.
			in.close();
			out.close();
		} 
		catch (IOException e) { System.err.println("Hubo un error de entrada/salida!!!"); }
		finally
		{
			try { if (in != null) in.close(); } catch(Exception e) { e.printStackTrace(); }
			try { if (out != null) out.close(); } catch(Exception e) { e.printStackTrace(); }
		}
	}
}
