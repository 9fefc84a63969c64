// Plain drawings for the statistics pages (sleepCalendar, sportCalendar, sleepLine): the page's
// address names the user and the language (?evvitixId=..&lan=zh_CN&pro=true).
var page = (function () {
    var query = {};
    location.search.replace(/^\?/, '').split('&').forEach(function (pair) {
        var kv = pair.split('=');
        if (kv[0]) query[kv[0]] = decodeURIComponent(kv[1] || '');
    });
    var locale = (query.lan || 'en_US').split('_').slice(0, 2).join('-');
    var today = new Date();

    // A canvas as wide as the page, rows tall, drawn at the screen's pixel density.
    function canvas(id, rows, rowHeight) {
        var c = document.getElementById(id), ratio = window.devicePixelRatio || 1;
        var width = document.body.clientWidth || window.innerWidth, height = rows * rowHeight;
        c.width = width * ratio;
        c.height = height * ratio;
        c.style.height = height + 'px';
        var g = c.getContext('2d');
        g.scale(ratio, ratio);
        g.font = '14px sans-serif';
        g.textAlign = 'center';
        g.textBaseline = 'middle';
        return {g: g, width: width, height: height};
    }

    function weekday(date) {
        return date.toLocaleDateString(locale, {weekday: 'short'});
    }

    return {
        query: query,
        today: today,
        // This month as yyyy-MM, the month a shared report names.
        month: today.getFullYear() + '-' + ('0' + (today.getMonth() + 1)).slice(-2),
        monthTitle: today.toLocaleDateString(locale, {year: 'numeric', month: 'long'}),

        // This month's calendar, weeks from Sunday, today ringed in colour.
        calendar: function (id, colour) {
            var first = new Date(today.getFullYear(), today.getMonth(), 1);
            var days = new Date(today.getFullYear(), today.getMonth() + 1, 0).getDate();
            var rows = Math.ceil((first.getDay() + days) / 7) + 1, c = canvas(id, rows, 44), w = c.width / 7;
            c.g.fillStyle = '#999999';
            for (var d = 0; d < 7; d++) c.g.fillText(weekday(new Date(2023, 0, 1 + d)), w * (d + 0.5), 22);
            for (var day = 1; day <= days; day++) {
                var cell = first.getDay() + day - 1, x = w * (cell % 7 + 0.5), y = 44 * (Math.floor(cell / 7) + 1) + 22;
                if (day === today.getDate()) {
                    c.g.fillStyle = colour;
                    c.g.beginPath();
                    c.g.arc(x, y, 17, 0, 2 * Math.PI);
                    c.g.fill();
                }
                c.g.fillStyle = day === today.getDate() ? '#FFFFFF' : '#333333';
                c.g.fillText(String(day), x, y);
            }
            return days;
        },

        // The last seven days along the bottom, hours of the night up the side.
        week: function (id, colour) {
            var c = canvas(id, 6, 36), left = 36, w = (c.width - left) / 7, bottom = c.height - 24;
            c.g.strokeStyle = '#E5E5E5';
            c.g.fillStyle = '#999999';
            for (var h = 0; h <= 12; h += 3) {
                var y = bottom - (bottom - 12) * h / 12;
                c.g.fillText(h + 'h', 16, y);
                c.g.beginPath();
                c.g.moveTo(left, y);
                c.g.lineTo(c.width, y);
                c.g.stroke();
            }
            for (var d = 0; d < 7; d++) {
                var date = new Date(today.getFullYear(), today.getMonth(), today.getDate() - 6 + d);
                c.g.fillStyle = d === 6 ? colour : '#999999';
                c.g.fillText(weekday(date), left + w * (d + 0.5), bottom + 12);
            }
        }
    };
})();
