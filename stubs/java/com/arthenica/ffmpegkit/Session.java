// Stand-in for ffmpeg-kit (com.arthenica:ffmpeg-kit-full-gpl, not served): runs the commands with the
// machine's ffmpeg/ffprobe programs (Debian package ffmpeg).
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One run of a program: its arguments, output and return code. */
abstract class Session {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private final List<String> command = new ArrayList<>();
    private final StringBuilder output = new StringBuilder();
    private volatile Process process;
    private volatile boolean cancelled;
    private ReturnCode returnCode;

    Session(String program, String arguments) {
        command.add(program);
        command.addAll(split(arguments));
    }

    /** Splits a command line at spaces, keeping single- or double-quoted parts whole. */
    static List<String> split(String line) {
        List<String> parts = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inPart = false;
        for (char c : line.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else current.append(c);
            } else if (c == '\'' || c == '"') {
                quote = c;
                inPart = true;
            } else if (Character.isWhitespace(c)) {
                if (inPart) parts.add(current.toString());
                current.setLength(0);
                inPart = false;
            } else {
                current.append(c);
                inPart = true;
            }
        }
        if (inPart) parts.add(current.toString());
        return parts;
    }

    void run(LogCallback logCallback, StatisticsCallback statisticsCallback) {
        try {
            // The program is started as a child process found on the machine's PATH, whereas
            // ffmpeg-kit runs its bundled libraries inside the app's own process.
            process = new ProcessBuilder(command).start();
            Thread stdout = new Thread(() -> {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        synchronized (output) {
                            output.append(line).append('\n');
                        }
                    }
                } catch (Exception ignored) {
                }
            });
            stdout.start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (logCallback != null) logCallback.apply(new Log(line));
                    // Progress comes only from matching time= in the text the program writes,
                    // whereas ffmpeg-kit gets its statistics from a native callback.
                    Matcher m = TIME.matcher(line);
                    if (statisticsCallback != null && m.find()) {
                        double ms = (Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                                + Double.parseDouble(m.group(3))) * 1000;
                        statisticsCallback.apply(new Statistics(ms));
                    }
                }
            }
            int exit = process.waitFor();
            stdout.join();
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : exit);
        } catch (Exception e) {
            if (logCallback != null) logCallback.apply(new Log(String.valueOf(e.getMessage())));
            returnCode = new ReturnCode(cancelled ? ReturnCode.CANCEL : 1);
        }
    }

    void cancel() {
        cancelled = true;
        Process p = process;
        if (p != null) p.destroy();
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }

    public String getOutput() {
        synchronized (output) {
            return output.toString();
        }
    }
}
